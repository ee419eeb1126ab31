package values

/** What the mapping cases of mappers.MapperLambda give back. */
interface MappedValue
