/*
 * Room data access interface for the categories table, implemented by CategoriesDao_Impl.
 */
package db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltalor.cloud.api.bean.CategoriesBean;

import java.util.List;

@Dao
public interface CategoriesDao {

    /**
     * A conflicting row makes the insert fail rather than replace the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Long insert(CategoriesBean categoriesBean);

    @Update()
    void update(CategoriesBean categoriesBean);

    /**
     * Matches on the parent id column, so it returns the direct children of the given category.
     */
    @Query("select * from categories where categories_parent_id=:id")
    List<CategoriesBean> getListById(String id);

    @Query("select * from categories where categories_depth = :depth")
    List<CategoriesBean> getListByDepth(int depth);


    @Query("select * from categories where categories_id = :id limit 1")
    CategoriesBean getCategoriesById(String id);


}
