/*
 * Data access for the User table over one RoomDatabase. The constructor builds reusable statement
 * helpers once, an insert-or-replace adapter that binds UserEntity fields and a shared DELETE
 * statement; the public methods then run writes inside a transaction and reads through a cursor.
 * insertUsers and deleteAllUsers commit only when their statement finishes without throwing, while
 * getAllUsers turns each row into a new UserEntity.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
    /**
     * Every statement, cursor and transaction in this class runs on this database.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an existing id is overwritten rather than rejected, e.g.
                // inserting id 5 twice leaves one row holding the second name and token.
                return "INSERT OR REPLACE INTO `User` (`id`,`name`,`token`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.getId());
                // Android's bindString rejects null, so a null name or token is stored as SQL NULL
                // instead.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getToken());
                }
            }
        };
        // Deletion adapter is created but not kept
        new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `User` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // SharedSQLiteStatement compiles the DELETE once and reuses it across calls to
        // deleteAllUsers.
        this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM User";
                return query;
            }
        };
    }

    public void insertUsers(UserEntity... users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserEntity.insert(users);
            // Marking success before endTransaction commits; if insert throws, endTransaction in
            // finally rolls back, so a batch of users is stored all or nothing.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public List<UserEntity> getAllUsers() {
        final String _sql = "SELECT `User`.`id` AS `id`, `User`.`name` AS `name`, `User`.`token` AS `token` FROM User";
        // The 0 means no bind arguments; the pooled query object is handed back by release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop, and a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserEntity _item;
                _item = new UserEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                // getString returns null for a NULL column, so null names and tokens written by
                // insertUsers come back as null.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _item.setToken(_tmpToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public void deleteAllUsers() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
    }
}
