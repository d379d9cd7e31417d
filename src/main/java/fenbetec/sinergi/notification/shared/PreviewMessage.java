/*
 * Holds a title string and a body string, set through the constructor, the fluent methods that
 * return this, or the void setters. The class declares neither equals nor hashCode, so the types
 * that contain it compare it by identity. toString shows both strings in quotes.
 */
package fenbetec.sinergi.notification.shared;

public class PreviewMessage {

    private String title;

    private String body;

    public PreviewMessage() {}

    public PreviewMessage(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public PreviewMessage body(String body) {
        this.body = body;

        return this;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PreviewMessage title(String title) {
        this.title = title;

        return this;
    }

    @Override
    public String toString() {
        return "PreviewMessage{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                '}';
    }
}
