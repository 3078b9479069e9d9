/*
 * Builds a dialog that offers three built-in drawables in a grid, plus a button that opens the
 * system image picker. Tapping a cell records it as the single selection and redraws the grid to
 * highlight it. OK turns the chosen drawable into a bitmap, while a picked image is decoded from
 * its content stream. A successful choice is stored through imageSelected, which also informs the
 * optional listener, and both paths then dismiss the dialog.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool.selector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pelveno.pdf_model.FileUtils;
import com.pelveno.pdf_ui_ux.editor.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import vn.bellevik.pdf_lib.R;

/**
 * Dialog to select stamp to insert to the document.
 */
public class SelectImageDialog extends Dialog {
    /**
     * Holds the chosen stamp. It is null until a choice is made during the current showing, and it
     * can also be null when a picked image could not be decoded.
     */
    private Bitmap mBitmap;
    private SelectListener mListener;

    public SelectImageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sodk_select_image_dialog);
        Button doneButton = (Button) findViewById(R.id.sodk_select_image_dialog_ok_btn);
        Button showGalleryButton = (Button) findViewById(R.id.sodk_select_image_dialog_show_gallery_btn);
        GridView grid = (GridView) findViewById(R.id.sodk_select_image_dialog_grid);
        final TemplateImageAdapter adapter = new TemplateImageAdapter();
        grid.setAdapter(adapter);
        grid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });

        doneButton.setOnClickListener(v -> {
            // A value of -1 means no cell was tapped; OK then only closes the dialog, and
            // getBitmap stays null.
            int checked = adapter.getSelectedPosition();
            if (checked >= 0)
                imageSelected(saveDrawableAsBitmap(adapter.getItem(checked).first));
            dismiss();
        });

        showGalleryButton.setOnClickListener(v -> {
            Utilities.launchGetContents("image/*", uri -> {
                // A null Uri means the picker returned nothing, and the dialog then stays open for
                // another choice.
                if(uri != null) {
                    InputStream inputStream = null;
                    try {
                        inputStream = getContext().getContentResolver().openInputStream(uri);
                        // decodeStream returns null for data it cannot decode, and that null is
                        // stored as the result.
                        imageSelected(BitmapFactory.decodeStream(inputStream));
                    } catch (IOException e) {
                        Log.e("SelectImageDialog", "Failed to copy bytes of picked image.", e);
                    } finally {
                        FileUtils.closeStream(inputStream);
                    }
                    // The dialog is dismissed after an IOException as well, which leaves getBitmap
                    // null.
                    dismiss();
                }
            });
        });
    }

    @Override
    protected void onStart() {
        // Cleared each time the dialog is shown, so a bitmap from an earlier showing is not
        // reported again.
        mBitmap = null;
    }

    /**
     * A BitmapDrawable yields its own bitmap directly, while any other drawable is drawn into a
     * new ARGB_8888 bitmap of its intrinsic size. A drawable with no intrinsic size (zero or
     * negative, such as -1 for a plain color) is drawn into a 1x1 bitmap instead. Returns null if
     * the resource cannot be loaded.
     */
    private Bitmap saveDrawableAsBitmap(int resId) {
        Drawable d = ContextCompat.getDrawable(getContext(), resId);
        if (d == null) return null;
        Bitmap bitmap = null;

        if (d instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
            if (bitmapDrawable.getBitmap() != null) {
                bitmap = bitmapDrawable.getBitmap();
            }
        } else {
            if (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // Sets the bounds to the whole bitmap; without this the drawable would draw at
            // whatever bounds it already had.
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
        }
        return bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public interface SelectListener {
        void onSelected(Bitmap bitmap);
    }

    public void setSelectListener(SelectListener listener) {
        mListener = listener;
    }

    /**
     * Stores the result and informs the listener in one place, so getBitmap and the listener get
     * the same bitmap.
     */
    private void imageSelected(Bitmap bitmap) {
        mBitmap = bitmap;
        if (mListener != null) {
            mListener.onSelected(bitmap);
        }
    }

    private class TemplateImageAdapter extends BaseAdapter {
        /**
         * Each entry pairs a resource id with its loaded drawable. The id is what OK turns into a
         * bitmap, and the drawable is used only for display.
         */
        private List<Pair<Integer, Drawable>> drawables;
        /**
         * A value of -1 means nothing is selected. The OK button reads only this field, not the
         * grid's own choice state.
         */
        private int mSelectedPosition = -1;

        private TemplateImageAdapter() {
            drawables = new ArrayList<>();
            add(R.drawable.sodk_editor_icon_epub);
            add(R.drawable.sodk_editor_icon_digital_signature);
            add(R.drawable.sodk_editor_icon_any);
        }

        private void add(int id) {
            drawables.add(Pair.create(id, ContextCompat.getDrawable(getContext(), id)));
        }

        @Override
        public int getCount() {
            return drawables.size();
        }

        @Override
        public Pair<Integer, Drawable> getItem(int position) {
            return drawables.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSelectedPosition(int position) {
            mSelectedPosition = position;
        }

        public int getSelectedPosition() {
            return mSelectedPosition;
        }

        @Override
        public ImageView getView(int position, View convertView, ViewGroup parent) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            imageView.setImageDrawable(drawables.get(position).second);
            imageView.setPadding(10, 10, 10, 10);

            if (position == mSelectedPosition) {
                imageView.setBackgroundColor(Color.YELLOW);
            }
            return imageView;
        }
    }
}
