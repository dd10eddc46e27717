/*
 * Shows one shortcut as a clickable banner image and opens its link when tapped. The link opens
 * either inside the app's FullWebActivity or through any app that handles ACTION_VIEW. The
 * shortcut comes from the constructor at first and, after the fragment is recreated, from the
 * saved state under the key ads.
 */
package mo.gov.ssm.ssmic;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import mo.gov.ssm.ssmic.model.Shortcut;

public class BannerFragment extends Fragment implements View.OnClickListener {
    private Shortcut ads;

    public BannerFragment(Shortcut _shotcut) {
        ads = _shotcut;
    }

    @Override
    public void onClick(View v) {
        String link = ads.getPostUrl();
        // The check lowercases the link first, so links ending in .pdf in any letter case do
        // nothing on tap.
        if (link.toLowerCase().endsWith(".pdf")) {
            return;
        }
        Intent view;
        if (ads.isWebview()) {
            view = new Intent(getActivity(), FullWebActivity.class);
            // An empty source extra is sent, so only the link in k_data identifies the page.
            view.putExtra("mo.gov.ssm.ssmic.k_source", "");
            view.putExtra("mo.gov.ssm.ssmic.k_data", link);
        } else {
            view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        startActivity(view);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.banner_fragment, container, false);
        // A saved shortcut replaces the constructor's one, so a recreated fragment shows the same
        // banner.
        if (savedInstanceState != null) {
            Parcelable stored = savedInstanceState.getParcelable("ads");
            if (stored != null) {
                ads = (Shortcut)stored;
            }
        }
        // Without a shortcut, the inflated view is returned with no image and no click handler.
        if (ads != null) {
            // The cast relies on the root of banner_fragment being an ImageView.
            ImageView imgView = (ImageView)view;
            imgView.setOnClickListener(this);
            imgView.setImageBitmap(ads.getIcon());
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        outState.putParcelable("ads", ads);
        super.onSaveInstanceState(outState);
    }
}
