/*
 * Issues the course screen's server calls through the inherited call helper: the course with a
 * page of files to the screen's own view, and favourite, buying and a free file to whichever view
 * the caller passes. Download streams a file on an io thread into a ".part" file beside the
 * target, renames it when finished, and reports progress on the main thread.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Ser_Course;
import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Ser_Course_File;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.BasePresenter;
import garvidor.companyapp.training.Srtuctures.ResultView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The course screen's calls: the course with a page of files, favourite, buying, a free file, and
 * downloading a file into the app's files folder.
 */
public class CoursePresenter extends BasePresenter {
    private CourseView courseView;

    public CoursePresenter(RetrofitApiInterface retrofitApiInterface, CourseView courseView, UnauthorizedView unauthorizeView) {
        super(retrofitApiInterface, unauthorizeView);
        this.courseView = courseView;
    }

    public void Get_Course(String token, String user_uuid, String course_uuid, int page) {
        // Results go to the screen's own view, so its loading panels follow this call.
        call(retrofitApiInterface.getCourse(token, user_uuid, course_uuid, page, 16), 200, courseView);
    }

    public void Favorite(String token, String user_uuid, String course_uuid, ResultView<Ser_Course> view) {
        call(retrofitApiInterface.favoriteCourse(token, user_uuid, course_uuid, 16), 200, view);
    }

    public void Buy(String token, String user_uuid, String course_uuid, ResultView<Ser_Course> view) {
        call(retrofitApiInterface.buyCourse(token, user_uuid, course_uuid, 16), 200, view);
    }

    public void FreeFile(String token, String user_uuid, String file_uuid, ResultView<Ser_Course_File> view) {
        // FreeFile passes 201 where the other calls pass 200.
        call(retrofitApiInterface.freeFile(token, user_uuid, file_uuid, 16), 201, view);
    }

    /**
     * Writes the file to target through a ".part" copy, reporting whole percents; disposing stops it,
     * drops the part and runs done.
     */
    public Disposable Download(String url, File target, Consumer<Integer> progress, Consumer<Throwable> error, Action done) {
        // The partial data never carries the target's name, so target.exists() means a finished
        // copy.
        File part = new File(target.getPath() + ".part");
        // subscribeOn below runs this body on an io thread, so the blocking execute and the reads
        // stay off the main thread.
        Disposable d = Observable.<Integer>create(emitter -> {
            try {
                Response<ResponseBody> response = retrofitApiInterface.download(url).execute();
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // contentLength is -1 when the size is unknown, and then the percent stays 0 until
                // the end.
                long total = response.body().contentLength(), written = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    // The loop ends at end of stream or as soon as the subscriber disposes,
                    // checked before each read.
                    for (int n, last = -1; !emitter.isDisposed() && (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        written += n;
                        // For example, with total 2,000,000 and written 1,000,000 the percent is
                        // 50. The long product avoids int overflow on large files.
                        int percent = total > 0 ? (int) (written * 100 / total) : 0;
                        // A value is emitted only when the whole percent changes, so at most about
                        // 101 updates reach the main thread.
                        if (percent != last) emitter.onNext(last = percent);
                    }
                }
            } catch (IOException e) {
                // Stopping interrupts the read; an error that comes after the stop is not an error.
                part.delete();
                emitter.tryOnError(e);
                return;
            }
            // A stop ends the loop normally, so the disposed check here drops the part. Complete
            // is sent only when the part has become the target.
            if (emitter.isDisposed() || !part.renameTo(target)) {
                part.delete();
            } else {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnDispose(done).subscribe(progress, error, done);
        // Kept in the inherited container and also returned, so the caller can stop this download
        // on its own.
        disposable.add(d);
        return d;
    }
}
