/*
 * getRecentPDF starts a background task that loads either the recent or the favourite entries
 * through the DAO. It returns the single LiveData at once; the loaded list is set later on the
 * main thread. refreshData sets a list directly, without reading the database.
 */
package com.ixrerel.pdfutility.viewmodel;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.dao.RecentFavouritesDao;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;

import java.util.List;

/**
 * The list shown by RecentFavouritesFilesFragment: the recent files (isrecent 1) or the
 * favourites (isfavourite 1). Each getRecentPDF call reloads the list from the database.
 */
public class RecentFilesViewModel extends ViewModel {

    private final MutableLiveData<List<RecentFavouritedEntity>> recentFavouritesList = new MutableLiveData<>();

    public LiveData<List<RecentFavouritedEntity>> getRecentPDF(Context context, boolean recentTrueFavouriteFalse) {
        // Only the application context goes to the task, so an activity passed in is not held
        // while the query runs.
        new LoadRecentFavouritesTask(context.getApplicationContext(), recentTrueFavouriteFalse, recentFavouritesList).execute();
        return recentFavouritesList;
    }

    public void refreshData(List<RecentFavouritedEntity> recentFavouritedEntityList) {
        recentFavouritesList.setValue(recentFavouritedEntityList);
    }

    /**
     * The task is static and holds only its three fields, none of which is the view model.
     */
    private static class LoadRecentFavouritesTask extends AsyncTask<Void, Void, List<RecentFavouritedEntity>> {
        private final Context context;
        private final boolean isRecent;
        private final MutableLiveData<List<RecentFavouritedEntity>> liveData;

        LoadRecentFavouritesTask(Context context, boolean isRecent, MutableLiveData<List<RecentFavouritedEntity>> liveData) {
            this.context = context;
            this.isRecent = isRecent;
            this.liveData = liveData;
        }

        @Override
        protected List<RecentFavouritedEntity> doInBackground(Void... voids) {
            RecentFavouritesDao dao = AppDatabaseClient.getInstance(context).getAppDatabase().recentFavouritesDao();
            // The flag chooses which query runs; both are passed 1 as the value to match.
            return isRecent ? dao.loadRecent(1) : dao.loadFavourite(1);
        }

        @Override
        protected void onPostExecute(List<RecentFavouritedEntity> recentFavouritedEntityList) {
            // Runs on the main thread after the query, so the list may arrive after observers
            // attach.
            liveData.setValue(recentFavouritedEntityList);
        }
    }
}
