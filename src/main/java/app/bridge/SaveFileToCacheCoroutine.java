/*
 * Coroutine body that writes a byte array to a named file inside the app's cache directory and
 * returns that File, or null if any I/O step fails. invoke and create both build a fresh instance
 * with the same context, name and bytes plus the caller's continuation. invoke then runs the body
 * at once, and the body never suspends.
 */
package app.bridge;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.web2native.ShareFile$saveFileToCache$2", f = "ShareFile.kt", l = {}, m = "invokeSuspend")
public final class SaveFileToCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String fileName;
    public final byte[] bytes;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new SaveFileToCacheCoroutine(context, this.fileName, this.bytes, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failure result, its exception is rethrown here before any
        // file work starts.
        ResultKt.throwOnFailure(result);
        try {
            File cacheDir = this.context.getCacheDir();
            File f = new File(cacheDir, this.fileName);
            // Canonical paths resolve .. segments and symbolic links, so a name such as ../x lands
            // outside the cache directory and is refused. The appended separator also rejects a
            // sibling directory whose name merely begins with the cache path.
            if (!f.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                throw new IOException("File name resolves outside the cache directory: " + this.fileName);
            }
            // An existing file of the same name is truncated and overwritten; try-with-resources
            // closes the stream even if the write throws.
            try (FileOutputStream fos = new FileOutputStream(f)) {
                fos.write(this.bytes);
            }
            return f;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public SaveFileToCacheCoroutine(Context context, String fileName, byte[] bytes, 
                                  Continuation<? super SaveFileToCacheCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.fileName = fileName;
        this.bytes = bytes;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveFileToCacheCoroutine(this.context, this.fileName, this.bytes, (Continuation<? super SaveFileToCacheCoroutine>) continuation);
    }
}
