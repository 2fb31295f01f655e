/*
 * Room data-access interface for the User table; UserDaoImpl supplies the query methods.
 */
package app.db;

import androidx.room.Dao;

@Dao
public interface UserDao {
}
