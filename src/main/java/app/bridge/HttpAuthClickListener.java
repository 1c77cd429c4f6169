/*
 * Dialog button listener for HTTP authentication. On click it reads the username and password
 * fields and, if the HttpAuthHolder has a handler, passes them to HttpAuthHandler.proceed so the
 * WebView continues its request with those credentials.
 */
package app.bridge;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class HttpAuthClickListener implements DialogInterface.OnClickListener {

    public final HttpAuthHolder owner;
    public final EditText usernameInput;
    public final EditText passwordInput;

    public HttpAuthClickListener(EditText usernameInput, EditText passwordInput, HttpAuthHolder owner) {
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText usernameInput = this.usernameInput;
        EditText passwordInputParam = this.passwordInput;
        HttpAuthHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(usernameInput, "$usernameInput");
        Intrinsics.checkNotNullParameter(passwordInputParam, "$passwordInput");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Text is read at click time, so the latest typing is sent, and an empty field gives an
        // empty string.
        String username = usernameInput.getText().toString();
        String password = passwordInputParam.getText().toString();
        HttpAuthHandler httpAuthHandler = owner.handler;
        // With no handler, nothing is sent.
        if (httpAuthHandler != null) {
            httpAuthHandler.proceed(username, password);
        }
    }
}
