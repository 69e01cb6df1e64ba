package callbacks;

/** One key of a chained comparison: its value is the key's compare result. */
public interface SortValueProvider {
    Object getValue();
}
