// Stand-in for Zendesk Support's RequestConfiguration: keeps the custom fields of a support request.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;
import zendesk.support.CustomField;

/**
 * The builder gathers fields across withCustomFields calls, and config() hands over that same list
 * without copying it.
 */
public class RequestConfiguration {
    public final List<CustomField> customFields;

    RequestConfiguration(List<CustomField> customFields) { this.customFields = customFields; }

    public static class Builder {
        private final List<CustomField> fields = new ArrayList<>();

        public Builder withCustomFields(List<CustomField> customFields) {
            fields.addAll(customFields);
            return this;
        }

        public RequestConfiguration config() { return new RequestConfiguration(fields); }
    }
}
