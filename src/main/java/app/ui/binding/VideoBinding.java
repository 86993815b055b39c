/*
 * Gives typed access to a layout whose RelativeLayout root holds one ScalableVideoView. Callers
 * use bind on an existing tree or inflate, which always ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yqritc.scalablevideoview.ScalableVideoView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class VideoBinding {
    private final RelativeLayout root;
    public final ScalableVideoView video;

    private VideoBinding(RelativeLayout root, ScalableVideoView video) {
        this.root = root;
        this.video = video;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * A missing video view throws NullPointerException with the resource name; a root that is not
     * a RelativeLayout throws ClassCastException at construction.
     */
    public static VideoBinding bind(View rootView) {
        int resourceId = ResourceIds.video;
        ScalableVideoView video = (ScalableVideoView) ViewBindings.findChildViewById(rootView, resourceId);
        if (video == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new VideoBinding((RelativeLayout) rootView, video);
    }

    public static VideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. When attachToParent is true, the view
     * is added explicitly, so parent must then be non-null.
     */
    public static VideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int resourceId = LayoutIds2.video;
        View root = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
