/*
 * Reuses the text post's view and its message, then shows the image view and loads the file with
 * Glide from the stored file URL prefix joined to the file's path.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * A post with a video or image file: its title, text and picture.
 */
public class Fragment_SingleVideoAndImagePostHashtag extends Fragment_SingleTextPostHashtag {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super must run first: it reads message from the arguments and inflates the layout this
        // method changes.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        iv_image.setVisibility(View.VISIBLE);
        // message.getFile() must not be null here; the placeholder shows until the picture loads.
        Glide.with(this)
                .load(new ClsSharedPreference(requireContext()).get_file_url() + message.getFile().getPath())
                .placeholder(R.drawable.ic_placholder)
                .into(iv_image);
        return view;
    }
}
