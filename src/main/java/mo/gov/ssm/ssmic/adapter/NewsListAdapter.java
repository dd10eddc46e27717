/*
 * Shows news items page by page. Each loadPage call requests the current page number and advances
 * it, and NewsLoadCallback appends the returned items before refreshing the list. Rows use
 * simple_list_item_2, with the title above a publish-date line.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.NewsApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.ContactRecord;

public class NewsListAdapter extends ActivityListAdapter {


    /**
     * Only ever appended to, one page per successful load.
     */
    List<ContactRecord> newsList = new ArrayList<>();
    /**
     * Next page to request, starting at 0; it is advanced as soon as the request is sent, whatever
     * the request's outcome.
     */
    private int page = 0;

    public NewsListAdapter(BaseListActivity activity) {
        super(activity);

        // The first page is requested as soon as the adapter exists.
        loadPage(activity);
    }

    public void loadPage(BaseListActivity activity) {
        NewsLoadCallback callback = new NewsLoadCallback(this, activity);
        NewsApi nApi = new NewsApi(activity);
        nApi.getNews(String.valueOf(page), callback);
        page++;

    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public ContactRecord getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewHolder holder;
        // A new row stores its ViewHolder in the tag, and a recycled row reads it back.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) row.findViewById(android.R.id.text1);
            holder.subtitle = (TextView) row.findViewById(android.R.id.text2);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // The display date follows the publishDate label.
        holder.title.setText(newsList.get(position).getTitle());
        holder.subtitle.setText(getActivity().getString(R.string.publishDate) + " : " + newsList.get(position).getDisplayDate());

        // Sizes are set on every call, so recycled rows always match.
        holder.title.setTextSize(18.0f);
        holder.subtitle.setTextSize(14.0f);
        return row;
    }

    static class ViewHolder {
        public TextView title;
        public TextView subtitle;
    }
}
