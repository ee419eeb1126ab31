package adlambdas

/** The ad code's merged lambda group, as commerce.DelegatingAdapter hands its calls to it. */
interface AdLambdas : (Any?) -> Any?
