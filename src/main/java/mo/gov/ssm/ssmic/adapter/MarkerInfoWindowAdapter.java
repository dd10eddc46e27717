package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The info window is one TextView: the marker title, a line break, then the marker snippet in
 * small gray.
 */
public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public MarkerInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        TextView content = new TextView(context);
        String html = String.format("%s<br><font color='gray'><small>%s</small></font>",
                marker.getTitle(),
                marker.getSnippet());
        content.setText(Html.fromHtml(html));
        return content;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Always null; getInfoContents supplies the custom view.
        return null;
    }
}
