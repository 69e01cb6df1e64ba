/*
 * Implements ContentInfo by passing each accessor through to a platform InputContentInfo. That
 * object is either handed in as an Object or built from a content URI, description and link URI.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoImpl implements ContentInfo {

    public final InputContentInfo info;

    /**
     * Anything other than an InputContentInfo fails this cast with ClassCastException; a null
     * passes the cast but makes the delegating accessors throw later.
     */
    public ContentInfoImpl(Object inputContentInfo) {
        info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final Object getInfo() {
        return info;
    }

    public ContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }
}
