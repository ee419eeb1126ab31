// Stand-in for the RenlaRix SDK's result type (Either): an error or a value.
package com.renlarix.sdk.exception;

public class Either<L, R> {
}
