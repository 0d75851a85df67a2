package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * A post without a file: its title and text. The image/video and voice posts add their file's part.
 */
public class Fragment_SingleTextPostHashtag extends Fragment {
    protected Obj_Message message;

    /** The message goes in the arguments, so a fragment restored with its screen still has it. */
    public void setMessage(Obj_Message message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", new Gson().toJson(message));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        message = new Gson().fromJson(requireArguments().getString("message"), Obj_Message.class);
        View view = inflater.inflate(R.layout.frg_single_post, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(message.getTitle());
        ((TextView) view.findViewById(R.id.tv_body)).setText(message.getBody());
        return view;
    }
}
