/*
 * Dagger module that turns a base URL, passed in by Global from its string resource, into a
 * Retrofit-built API whose calls parse JSON with Gson and return RxJava2 types.
 */
package garvidor.companyapp.training.Component;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Provides the one RetrofitApiInterface, on the base URL of the app's settings.
 */
@Module
public class GitHubModule {
    private final String baseUrl;

    public GitHubModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public RetrofitApiInterface provideApi() {
        // Retrofit requires the base URL to end in '/', so relative paths such as categories
        // resolve under it; the builder throws otherwise.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitApiInterface.class);
    }
}
