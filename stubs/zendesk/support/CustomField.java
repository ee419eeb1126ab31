// Stand-in for Zendesk Support's CustomField: a support request's field id and value.
package zendesk.support;

public class CustomField {
    public final Long id;
    public final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }
}
