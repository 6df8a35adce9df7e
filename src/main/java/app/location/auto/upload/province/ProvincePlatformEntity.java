package app.location.auto.upload.province;

/**
 * Result of a waybill call to the provincial platform, as the voluntary upload stores it: the
 * status code (1 success, 2 failure reported by the platform SDK, 10 no answer in time) and the
 * platform's message when it failed.
 */
public class ProvincePlatformEntity {
    private int statusCode;
    private String message;

    public ProvincePlatformEntity(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
