/*
 * Room data-access interface for the ai_document table, covering listing, substring search,
 * inserts, deletes, updates, single-row lookup, removal of old rows and a list of all stored file
 * paths.
 */
package db.aiDocument

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AiAddDocumentDao {

    @Query("SELECT * FROM ai_document order by id desc")
    fun getAiDocument(): List<AiDocumentBean>

    /**
     * SQL concatenation wraps queryKey in % wildcards, so a match anywhere inside title or
     * filePath counts.
     */
    @Query("SELECT * FROM ai_document where title like'%'||:queryKey||'%' or filePath like'%'||:queryKey||'%'")
    fun getAiDocument(queryKey: String): List<AiDocumentBean>

    /**
     * REPLACE lets a bean with an existing id overwrite that row; a bean with id 0 gets a newly
     * generated id, which is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: AiDocumentBean): Long

    @Delete
    fun delete(data: AiDocumentBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: AiDocumentBean)

    @Query("Select * from ai_document where id = :id")
    fun getCurrentAiDocument(id: Long): AiDocumentBean

    //删除过期文档资料
    @Query("DELETE FROM ai_document where fileCreateTime <= :maxTime")
    fun deleteExpireDocumentData(maxTime: Long)

    //获取所有文档的文件路径
    @Query("SELECT filePath FROM ai_document")
    fun getAllFilePath(): List<String>
}
