package unnamed;

// Function type with seven parameters and result R
public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> {
}
