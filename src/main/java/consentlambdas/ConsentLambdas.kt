package consentlambdas

/** The consent code's merged lambda group, as commerce.DelegatingAdapter hands its calls to it. */
interface ConsentLambdas : (Any?) -> Any?
