/*
 * Binds a list of SubjectData to rows of the item_subject layout, one row per entry at the same
 * index.
 */
package com.veltetro.answer.grade12.social.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.answer.grade12.social.R;

import java.util.List;

/**
 * Shows a chapter's entries in list order, one row each: the page image loaded from its URL by
 * Picasso, and its title. A failed image load leaves the row with its title alone.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {
    private final Context context;
    private final List<SubjectData> items;

    public ItemsAdapter(Context context, List<SubjectData> items) {
        this.context = context;
        // The caller's list is kept, not copied, so changes to it appear only after the caller
        // notifies the adapter.
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectData item = items.get(position);
        holder.title.setText(item.getTitle());
        // Picasso loads asynchronously into holder.image, and a new request for the same view
        // replaces the earlier one when a row is recycled.
        Picasso.with(context).load(item.getImageUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two views once per inflated row, so binding does no view search.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
