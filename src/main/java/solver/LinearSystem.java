package solver;

/**
 * The system whose rows take part in an update; rows receive it and pass it on.
 */
public final class LinearSystem {
}
