/*
 * Builds the forum's three tab pages and hands them to the view. forumViewPagerModels creates a
 * ForumViewPagerModel per page, each with a title from string resources and a new Frg_Forum_First.
 * It adds them in the order third, second, first, so index 0 is titled forum_page_three and index
 * 2 forum_page_one. CreateFrags wraps that list in an Observable and delivers it to
 * ForumView.OnCreateFrags on the main thread, tracking the subscription in a CompositeDisposable
 * that onDestroy releases.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.R;

public class ForumPresenter {

    private ForumView actForumView;
    private Context context;
    private CompositeDisposable compositeDisposable;
    /**
     * frg_forum_first, frg_forum_second and frg_forum_third hold the page fragments last built,
     * and each forumViewPagerModels call replaces them.
     */
    private Frg_Forum_First frg_forum_first;
    private Frg_Forum_First frg_forum_four;
    private Frg_Forum_First frg_forum_second;
    private Frg_Forum_First frg_forum_third;
    public List<ForumViewPagerModel> viewPagerModels = new ArrayList<>();

    public ForumPresenter(ForumView actForumView, Context context) {
        this.actForumView = actForumView;
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
    }

    private List<ForumViewPagerModel> forumViewPagerModels() {

        // A new list replaces the field each time, so a caller still holding the old list does not
        // see the new pages.
        viewPagerModels = new ArrayList<>();
        ForumViewPagerModel forumViewPagerModel3 = new ForumViewPagerModel();
        forumViewPagerModel3.setTitle(context.getResources().getString(R.string.forum_page_three));
        // All three pages get 4 as the first argument, and the second is 2, 1 and 0 in list order.
        frg_forum_third = new Frg_Forum_First(4, 2);//از نوع سوم
        forumViewPagerModel3.setFragment(frg_forum_third);
        viewPagerModels.add(forumViewPagerModel3);

        ForumViewPagerModel forumViewPagerModel2 = new ForumViewPagerModel();
        forumViewPagerModel2.setTitle(context.getResources().getString(R.string.forum_page_two));
        frg_forum_second = new Frg_Forum_First(4, 1);//از نوع دوم
        forumViewPagerModel2.setFragment(frg_forum_second);
        viewPagerModels.add(forumViewPagerModel2);

        ForumViewPagerModel forumViewPagerModel1 = new ForumViewPagerModel();
        forumViewPagerModel1.setTitle(context.getResources().getString(R.string.forum_page_one));
        frg_forum_first = new Frg_Forum_First(4, 0);
        forumViewPagerModel1.setFragment(frg_forum_first);
        viewPagerModels.add(forumViewPagerModel1);


        return viewPagerModels;
    }

    public void CreateFrags() {
        // This clears the list object delivered by the previous CreateFrags, since
        // forumViewPagerModels then swaps in a fresh one.
        viewPagerModels.clear();
        // Observable.just evaluates its argument immediately, so the fragments are built on the
        // calling thread, and subscribeOn(io) moves only the emission.
        Observable.just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final List<ForumViewPagerModel> forumViewPagerModels) {

                        // Runs on the main thread because of observeOn, so the view may set up its
                        // pager here.
                        actForumView.OnCreateFrags(forumViewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }

    /**
     * Once disposed, the composite also disposes any subscription added later. After this,
     * CreateFrags no longer reaches the view.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
