/*
 * Room DAO base that gives each entity type insert with replace on conflict, delete, and a
 * read-all query. The read-all query is raw SQL built from a table name found by reflection.
 */
package lib.fenbetec.fieldservice.db

import android.arch.persistence.db.SimpleSQLiteQuery
import android.arch.persistence.db.SupportSQLiteQuery
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.RawQuery

import java.lang.reflect.ParameterizedType

import kotlin.jvm.JvmSuppressWildcards

@Dao
@Suppress("LeakingThis", "FunctionName", "MemberVisibilityCanPrivate")
abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @JvmSuppressWildcards
    abstract fun insertData(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @JvmSuppressWildcards
    abstract fun insertMultipleData(list: List<T>)

    @Delete
    @JvmSuppressWildcards
    abstract fun deleteData(obj: T)

    @RawQuery
    protected abstract fun doExecute(query: SupportSQLiteQuery): T

    @RawQuery
    protected abstract fun doFindAll(query: SupportSQLiteQuery): List<T>

    fun getAllData() = doFindAll(SimpleSQLiteQuery(StringBuilder().append("SELECT * FROM ")
            .append(getTableName()).toString()))

    /**
     * Reads the first type argument from the generic superclass of this object's superclass. The
     * runtime class must therefore sit one level below a class that declares BaseDao<Entity>. The
     * table name is that entity's simple class name, so an entity class Customer gives SELECT *
     * FROM Customer.
     */
    fun getTableName(): String {
        val pt = javaClass.superclass.genericSuperclass as ParameterizedType
        val clazzT = pt.actualTypeArguments[0] as Class<*>
        return clazzT.simpleName
    }
}
