package garvidor.companyapp.training.Srtuctures;

/**
 * The callbacks of one request that BasePresenter.call reports to.
 */
public interface ResultView<T> {
    void showWait();

    void removeWait();

    void Response(T body);

    void onServerFailure(T body);

    void onFailure(String appErrorMessage);
}
