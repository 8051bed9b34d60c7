/*
 * RecyclerView adapter for the news list. Each row shows a NewsObject's title, a tag line, one
 * image, a coloured type badge, and opens its URL on click. setNewsList appends items and then
 * redraws; clear empties the list without notifying the RecyclerView. getList returns the backing
 * list itself.
 */
package com.dranefen.android.ui.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.news.entity.NewsObject;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter {
    private ArrayList<NewsObject> mNewsObjects = new ArrayList<>();
    private Context mContext;

    public NewsListAdapter(Context context, ArrayList<NewsObject> list) {
        this.mContext = context;
        // Keeps the caller's list, so setNewsList and clear act on that same list.
        this.mNewsObjects = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever makes NewsHolder, so this check always passes for this
        // adapter's holders.
        if(holder instanceof NewsHolder) {
            ((NewsHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemCount() {
        return mNewsObjects.size();
    }

    public void setNewsList(ArrayList<NewsObject> newsList) {
        // Appends and does not replace; a null newsList makes addAll throw.
        mNewsObjects.addAll(newsList);
        notifyDataSetChanged();
    }

    /**
     * The return type compiles only because NewsObject implements Parcelable.
     */
    public ArrayList<? extends Parcelable> getList() {
        return mNewsObjects;
    }

    public void clear() {
        mNewsObjects.clear();
    }

    class NewsHolder extends RecyclerView.ViewHolder {
        View itemView;

        TextView titleTv;

        TextView tagsTv;

        RoundedImageView imageView;

        TextView typeTv;

        public NewsHolder(View view) {
            super(view);

            itemView = view;

            titleTv = view.findViewById(R.id.tv_title);
            tagsTv = view.findViewById(R.id.tv_tag);
            imageView = view.findViewById(R.id.iv_img);
            typeTv = view.findViewById(R.id.tv_type);
        }

        public void setData(int position) {
            // Out-of-range positions bind nothing, so the recycled row keeps its old content.
            if(mNewsObjects.size() > position) {
                NewsObject newsObject = mNewsObjects.get(position);
                titleTv.setText(newsObject.newsTitle);

                // If newsTypeObjects is non-null, the tag shows its size, so three entries show
                // "3"; otherwise it shows newsFrom.
                if(newsObject.newsTypeObjects != null) {
                    tagsTv.setText(String.valueOf(newsObject.newsTypeObjects.size()));
                } else {
                    tagsTv.setText(newsObject.newsFrom);
                }

                // Image order is: the first newsImagesUrl entry, then newsDescImg, then clear.
                // Clearing stops a recycled row from showing the previous item's image.
                if(newsObject.newsImagesUrl != null && newsObject.newsImagesUrl.size() > 0) {
                    Glide.with(mContext).load(newsObject.newsImagesUrl.get(0)).into(imageView);
                } else {
                    if(!TextUtils.isEmpty(newsObject.newsDescImg)) {
                        Glide.with(mContext).load(newsObject.newsDescImg).into(imageView);
                    } else {
                        Glide.with(mContext).clear(imageView);
                    }
                }

                // Set again on every bind, so the listener always holds this row's current
                // newsObject.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUrlUtils.createJump(newsObject.newsUrl, newsObject.newsTitle).start();
                    }
                });

                // newsType is "<prefix>|<label>" or "<prefix>|<label>,<color>"
                if(newsObject.newsType != null) {
                    // The pipe is escaped because split takes a regex. Example: "a|Hot,#FF0000"
                    // splits on the pipe into "a" and "Hot,#FF0000". Element 1 then splits on the
                    // comma, giving type "Hot" and color "#FF0000".
                    if(newsObject.newsType.contains("|")) {
                        typeTv.setVisibility(View.VISIBLE);
                        if(newsObject.newsType.contains(",")) {
                            String type = newsObject.newsType.split("\\|")[1].split(",")[0];
                            String color = newsObject.newsType.split("\\|")[1].split(",")[1];
                            typeTv.setText(type);

                            // The cast needs the badge background to be a GradientDrawable; any
                            // other drawable throws ClassCastException before the try.
                            GradientDrawable gd = (GradientDrawable) typeTv.getBackground();
                            try {
                                // parseColor throws for a string it cannot read. The exception is
                                // caught, so the badge keeps whatever colour it had.
                                gd.setColor(Color.parseColor(color));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With no color part, the whole text after the first pipe is the label
                            // and the badge uses the blue resource.
                            typeTv.setText(newsObject.newsType.split("\\|")[1]);

                            GradientDrawable gd = (GradientDrawable) typeTv.getBackground();
                            try {
                                gd.setColor(mContext.getResources().getColor(R.color.blue));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // With no pipe separator there is no label, so the badge is hidden; a
                        // recycled row could otherwise show the last item's badge.
                        typeTv.setVisibility(View.GONE);
                    }
                } else {
                    typeTv.setVisibility(View.GONE);
                }
            }
        }
    }
}
