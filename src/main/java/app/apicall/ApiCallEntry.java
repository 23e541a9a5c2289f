/*
 * Immutable record that pairs an ApiCall with an attempt number and the ApiHandle used to complete
 * it; the constructor sets every field once.
 */
package app.apicall;

import app.api.ApiHandle;

public final class ApiCallEntry {

    public final ApiCall apiCall;
    public final int attempt;
    public final ApiHandle completionSource;

    public ApiCallEntry(ApiCall apiCall, int attempt, ApiHandle completionSource) {
        this.apiCall = apiCall;
        this.attempt = attempt;
        this.completionSource = completionSource;
    }
}
