/*
 * Declares insert, update, delete and single-record read operations on QuestionData; the reads
 * take either an id or a local id.
 */
package db;

import com.zaltalor.cloud.api.entity.question.QuestionData;

public interface QuestionDao {

    void insert(QuestionData subTables);

    void update(QuestionData subTables);

    void deleteQuestionData(String questionId);

    void delete(QuestionData subTables);

    QuestionData getQuestionData(String id);

    QuestionData getQuestionDataByLocal(String localId);
}
