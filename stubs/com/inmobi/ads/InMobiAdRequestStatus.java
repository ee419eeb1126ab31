// Stand-in for InMobi SDK's InMobiAdRequestStatus: a request's outcome code and message.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /**
     * InMobi's enum has many more codes, such as NETWORK_UNREACHABLE.
     */
    public enum StatusCode { NO_ERROR, NO_FILL, INTERNAL_ERROR }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() { return statusCode; }

    public String getMessage() { return message; }
}
