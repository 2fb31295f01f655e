package com.elvevan.telribex.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.UserDao;
import app.db.UserEntity;

/**
 * The app's Room database: one table, `User`, holding the signed-in user's name and token.
 * Room.databaseBuilder finds its implementation, AppDataBase_Impl, by name.
 */
@Database(entities = UserEntity.class, version = 1)
public abstract class AppDataBase extends RoomDatabase {
    public abstract UserDao userDao();
}
