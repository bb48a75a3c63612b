/*
 * Shows one ImageView per asset path in a RecyclerView, decoding the picture each time a row is
 * bound and passing taps to the subclass's onItemClick by list position. The path list is read on
 * every bind and count, so the adapter must be notified of any change made to it.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import editor.camera.ImageUtils;

import java.util.List;

/**
 * Shows each picture of a category's asset paths in the grid; a tap calls onItemClick with its
 * position in the list.
 */
public abstract class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public final Context context;
    public final List<String> imagePaths;

    public ImageAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    public abstract void onItemClick(int position);

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Converts 160 dp to pixels so rows keep the same physical height on every screen; at
        // density 2.0 this gives 320 px.
        int height = (int) (160 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        ((ImageView) holder.itemView).setImageBitmap(ImageUtils.loadCategoryBitmap(context, imagePaths.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was bound with; each bind replaces the listener,
                // so a reused row reports its new position.
                onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(View itemView) {
            super(itemView);
        }
    }
}
