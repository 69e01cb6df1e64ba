package endicon;

/** A text field's end icon with its own click action (ClickDispatcher case 5). */
public interface IconClickHandler {
    void handleClick();
}
