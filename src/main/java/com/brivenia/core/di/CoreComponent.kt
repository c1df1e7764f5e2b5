/*
 * Dagger wiring for app-wide singletons. The Factory binds the application Context, and CoreModule
 * builds the Room database and the AppSync client from it. AppySharedPreference comes from its own
 * @Inject constructor.
 */
package com.brivenia.core.di

import android.content.Context
import androidx.room.Room
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.brivenia.core.R
import com.brivenia.core.database.roomdatabase.AppDatabase
import com.brivenia.core.utils.AppySharedPreference
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import javax.inject.Singleton

@Singleton
@Component(modules = [CoreModule::class])
interface CoreComponent {
    fun appDatabase(): AppDatabase
    fun appSyncClient(): AWSAppSyncClient
    fun appySharedPreference(): AppySharedPreference

    @Component.Factory
    interface Factory {
        /**
         * The Context passed here is the only input; all three exposed objects are built from it.
         */
        fun create(@BindsInstance context: Context): CoreComponent
    }
}

@Module
class CoreModule {
    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "core_database").build()

    /** The GraphQL endpoint is the app's setting appsync_server_url. */
    @Provides
    @Singleton
    fun provideAppSyncClient(context: Context): AWSAppSyncClient =
        AWSAppSyncClient(context.getString(R.string.appsync_server_url))
}

/** Scope of the screens' components, which depend on the @Singleton CoreComponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
