package unnamed;

/** kotlinx.coroutines' select clause, such as a job's onJoin. */
public interface SelectClause {
}
