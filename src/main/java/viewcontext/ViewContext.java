package viewcontext;

/**
 * The shared context that solver rows are created in.
 */
public final class ViewContext {
}
