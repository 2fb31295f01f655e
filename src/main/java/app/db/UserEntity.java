/*
 * Room entity for the User table: id is the primary key, and name and token are text columns that
 * may be null, read and written through the getters and setters UserDaoImpl calls.
 */
package app.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "User")
public class UserEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "token")
    public String token;

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getToken() {
        return this.token;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setToken(String name) {
        this.token = name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
