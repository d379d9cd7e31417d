/*
 * Carries the fields of one outgoing email: recipient, subject, a body string, an optional
 * template name with its model map, and an html flag. Values come from the constructors, from the
 * fluent methods that return this for chaining, or from the void JavaBean setters. Nothing checks
 * or links the values, so a caller may fill content, templateName plus data, or both. equals and
 * hashCode cover all six fields, which keeps the two consistent.
 */
package fenbetec.sinergi.notification.request;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class EmailContent implements Serializable {

    private static final long serialVersionUID = -7277230638923367838L;

    private String sentTo;

    private String subject;

    private String content;

    private String templateName;

    /**
     * Kept by reference, so later changes to the caller's map show up here and change equals and
     * hashCode; an instance used as a hash key must not have its map changed.
     */
    private Map<String, Object> data;

    private boolean html;

    public EmailContent() {}

    /**
     * Leaves templateName and data null and html false.
     */
    public EmailContent(String sentTo, String subject, String content) {
        this.sentTo = sentTo;
        this.subject = subject;
        this.content = content;
    }

    public EmailContent(String sentTo, String subject, String content, String templateName, Map<String, Object> data, boolean html) {
        this.sentTo = sentTo;
        this.subject = subject;
        this.content = content;
        this.templateName = templateName;
        this.data = data;
        this.html = html;
    }

    public EmailContent content(String content) {
        this.content = content;

        return this;
    }

    public EmailContent data(Map<String, Object> data) {
        this.data = data;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmailContent)) return false;

        EmailContent that = (EmailContent) o;

        // EqualsBuilder compares the map with Map.equals, so two instances holding equal entries
        // in different map objects are still equal. A null field equals only a null field.
        return new EqualsBuilder().append(html, that.html).append(sentTo, that.sentTo).append(subject, that.subject).append(content, that.content).append(templateName, that.templateName).append(data, that.data).isEquals();
    }

    public String getContent() {
        return content;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String getSentTo() {
        return sentTo;
    }

    public String getSubject() {
        return subject;
    }

    public String getTemplateName() {
        return templateName;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 for each field. A null field adds nothing after the
        // multiplication, and html adds 0 for true and 1 for false. The int total can wrap around
        // on overflow.
        return new HashCodeBuilder(17, 37).append(sentTo).append(subject).append(content).append(templateName).append(data).append(html).toHashCode();
    }

    public EmailContent html(boolean html) {
        this.html = html;

        return this;
    }

    public boolean isHtml() {
        return html;
    }

    public EmailContent sentTo(String sentTo) {
        this.sentTo = sentTo;

        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }

    public void setSentTo(String sentTo) {
        this.sentTo = sentTo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public EmailContent subject(String subject) {
        this.subject = subject;

        return this;
    }

    public EmailContent templateName(String templateName) {
        this.templateName = templateName;

        return this;
    }

    @Override
    public String toString() {
        return "EmailContent{" +
                "sentTo='" + sentTo + '\'' +
                ", subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", templateName='" + templateName + '\'' +
                ", data=" + data +
                ", html=" + html +
                '}';
    }
}
