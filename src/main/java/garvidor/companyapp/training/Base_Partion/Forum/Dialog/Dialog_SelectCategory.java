/*
 * Uses a bare ListView as its whole layout. It asks CategoryPresenter for the categories and fills
 * the list when Response arrives. Category objects stay in listinfo, and their titles go into a
 * parallel list for the ArrayAdapter, so a row's position indexes both. Failures only show a toast
 * and leave the list empty. No loading indicator is shown.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Category.CategoryPresenter;
import garvidor.companyapp.training.Base_Partion.Category.CategoryView;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.SplashLogout;

/**
 * The forum's category filter: the top categories in a simple list. A tap returns result code
 * Act_Forum.CATEGORY with the category's "uuid".
 */
public class Dialog_SelectCategory extends AppCompatActivity implements CategoryView, SplashLogout {
    @Inject
    public RetrofitApiInterface apiInterface;
    public ListView lvList;
    /**
     * Categories in row order; the click handler reads a uuid from here by position.
     */
    private final List<Obj_Category> listinfo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lvList = new ListView(this);
        setContentView(lvList);
        ((Global) getApplication()).getGitHubComponent().inject_selectCategory(this);
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            // The result code itself, not RESULT_OK, carries the meaning, so the caller checks for
            // Act_Forum.CATEGORY.
            setResult(Act_Forum.CATEGORY, new Intent().putExtra("uuid", listinfo.get(position).getUuid()));
            finish();
        });
        // Created only after injection, which sets apiInterface.
        new CategoryPresenter(apiInterface, this, this).Get_List(1, 0);
    }

    @Override
    public void Response(Ser_Category body) {
        // Appends to what is already listed, so a second Response would add its rows after the
        // first.
        listinfo.addAll(body.getData());
        List<String> titles = new ArrayList<>();
        for (Obj_Category category : listinfo) titles.add(category.getTitle());
        // A new adapter is set each time and rebuilds every row from the full list.
        lvList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    /**
     * Left empty because this screen has no loading view.
     */
    @Override
    public void showWait() {
    }

    @Override
    public void removeWait() {
    }

    @Override
    public void onServerFailure(Ser_Category body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * The top list is asked as a guest, so no 401 comes; these end on Splash as the other screens.
     */
    @Override
    public void SetLogOut() {
        Global.logoutToSplash();
        finish();
    }
}
