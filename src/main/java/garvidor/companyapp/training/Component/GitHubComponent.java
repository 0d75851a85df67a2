package garvidor.companyapp.training.Component;

import javax.inject.Singleton;

import dagger.Component;

import garvidor.companyapp.training.Base_Partion.Category.Act_Category;

@Singleton
@Component(modules = GitHubModule.class)
public interface GitHubComponent {
    void inject_category(Act_Category activity);
}
