/*
 * Immutable batch that holds requests in a raw ArrayList, two booleans and a nested BatchConfig;
 * the list is kept by reference.
 */
package location;

import java.util.ArrayList;

/** Read by {@link TypedParcelCreator} type 14. */
public final class RequestBatch {
    public final ArrayList requests;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * BatchConfig has its own static creator, of type 13.
     */
    public final BatchConfig config;

    public RequestBatch(ArrayList requests, boolean firstFlag, boolean secondFlag, BatchConfig config) {
        this.requests = requests;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.config = config;
    }
}
