/*
 * Mutable holder for one HTTP response's body, headers, status code, message, send and receive
 * times and URL, with a readable toString.
 */
package app.network3;

import strings.ToStringHelper;

import app.ui.text.AppEventStore;

import http.ResponseBody;

public final class ResponseAdapter {
    public ResponseBody body;
    public AppEventStore headers;
    public int code;
    public String message;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public String url;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResponseAdapter{");
        sb.append("body=");
        // body and headers are dereferenced directly, so toString throws NullPointerException
        // while either is null. message and url have no such call.
        sb.append(this.body.toString());
        sb.append(", headers=");
        sb.append(this.headers.toString());
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message='");
        sb.append(this.message);
        sb.append("', sentRequestAtMillis=");
        sb.append(this.sentRequestAtMillis);
        sb.append(", receivedResponseAtMillis=");
        sb.append(this.receivedResponseAtMillis);
        sb.append(", url='");
        // The url and the closing "'}" go to ToStringHelper.finish, which produces the returned
        // string.
        return ToStringHelper.finish(sb, this.url, "'}");
    }
}
