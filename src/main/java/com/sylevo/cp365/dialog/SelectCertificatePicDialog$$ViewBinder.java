/*
 * ButterKnife view binder for SelectCertificatePicDialog. bind() looks up five views from the
 * layout and stores them in the dialog's fields. It also attaches click listeners to three more
 * views, forwarding them to takePhoto, selectFromAlbum and cancel. unbind() clears the five view
 * fields. ButterKnife.bind(this) in the dialog's constructor locates and runs this class, so the
 * field names and ids here must match the dialog's @Bind and @OnClick members.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The dialog's fields are package-private, so this binder must stay in the same package.
 */
public class SelectCertificatePicDialog$$ViewBinder<T extends SelectCertificatePicDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * DebouncingOnClickListener routes clicks to doClick and ignores clicks on any such listener
     * until a re-enable it posts to the main thread runs, so a double tap triggers one action.
     */
    class TakePhotoClickListener extends DebouncingOnClickListener {
        final SelectCertificatePicDialog target;

        TakePhotoClickListener(SelectCertificatePicDialog selectCertificatePicDialog) {
            this.target = selectCertificatePicDialog;
        }

        public void doClick(View p0) {
            this.target.takePhoto();
        }
    }

    class SelectFromAlbumClickListener extends DebouncingOnClickListener {
        final SelectCertificatePicDialog target;

        SelectFromAlbumClickListener(SelectCertificatePicDialog selectCertificatePicDialog) {
            this.target = selectCertificatePicDialog;
        }

        public void doClick(View p0) {
            this.target.selectFromAlbum();
        }
    }

    class CancelClickListener extends DebouncingOnClickListener {
        final SelectCertificatePicDialog target;

        CancelClickListener(SelectCertificatePicDialog selectCertificatePicDialog) {
            this.target = selectCertificatePicDialog;
        }

        public void doClick(View p0) {
            this.target.cancel();
        }
    }

    /**
     * findRequiredView throws if an id is absent from the source, using the quoted text to name
     * the field or method in the error; castView throws if the view has a different type.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.zigezheng_tv, "field 'tv_zigezheng'");
        target.tv_zigezheng = (TextView) finder.castView(view, R.id.zigezheng_tv, "field 'tv_zigezheng'");
        view = (View) finder.findRequiredView(source, R.id.zigezheng_center_ll, "field 'll_zigezheng'");
        target.ll_zigezheng = (LinearLayout) finder.castView(view, R.id.zigezheng_center_ll, "field 'll_zigezheng'");
        view = (View) finder.findRequiredView(source, R.id.zigezheng_first_tv, "field 'tv_zigezheng_first'");
        target.tv_zigezheng_first = (TextView) finder.castView(view, R.id.zigezheng_first_tv, "field 'tv_zigezheng_first'");
        view = (View) finder.findRequiredView(source, R.id.zigezheng_second_tv, "field 'tv_zigezheng_second'");
        target.tv_zigezheng_second = (TextView) finder.castView(view, R.id.zigezheng_second_tv, "field 'tv_zigezheng_second'");
        view = (View) finder.findRequiredView(source, R.id.zigezheng_iv, "field 'iv_zigezheng'");
        target.iv_zigezheng = (ImageView) finder.castView(view, R.id.zigezheng_iv, "field 'iv_zigezheng'");
        // These three views get listeners only; no field keeps a reference to them.
        view = (View) finder.findRequiredView(source, R.id.camera_tv, "method 'takePhoto'");
        view.setOnClickListener(new TakePhotoClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.album_tv, "method 'selectFromAlbum'");
        view.setOnClickListener(new SelectFromAlbumClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.cancel_tv, "method 'cancel'");
        view.setOnClickListener(new CancelClickListener(target));
    }

    /**
     * Only the five view fields are cleared; the click listeners stay on their views and still
     * hold the target.
     */
    public void unbind(T target) {
        target.tv_zigezheng = null;
        target.ll_zigezheng = null;
        target.tv_zigezheng_first = null;
        target.tv_zigezheng_second = null;
        target.iv_zigezheng = null;
    }
}
