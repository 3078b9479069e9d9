/*
 * Exercises the file, favourite and history DAOs of AppDatabase against an in-memory database. The
 * database is built fresh before each test and closed after it, so no rows carry over between
 * tests. Main-thread queries are allowed so the calls run directly on the test thread, and the Rx
 * queries are read with blockingGet.
 */
package vn.bellevik.pdffill.pdfsign.database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun mergeSelectionTogglesAndKeepsPassword() {
        val dao = db.fileDao()
        val file = FileEntity(path = "/a.pdf", name = "a.pdf", size = 1, date = 2, password = "")
        // insertOrDelete toggles on the path: it returns true when it inserts, and a second call
        // with the same path returns false and removes the row.
        assertTrue(dao.insertOrDelete(file))
        // The password set after the insert must be readable back by path.
        dao.updatePassword("secret", "/a.pdf")
        assertEquals("secret", dao.findByPath("/a.pdf")?.password)
        assertEquals(listOf("/a.pdf"), dao.findAllPaths().blockingGet())
        assertFalse(dao.insertOrDelete(file))
        assertNull(dao.findByPath("/a.pdf"))
    }

    @Test
    fun favouritesInsertFindDelete() {
        val dao = db.favoriteDao()
        dao.insert(FavoriteEntity(path = "/b.pdf", name = "b.pdf", size = 3, date = 4))
        assertTrue(dao.isExist("/b.pdf"))
        // A row read from the favourites table maps to a PdfFile marked as favourite.
        assertEquals(true, dao.findAll().blockingGet().single().toPdfFile().isFavorite)
        dao.deleteFile("/b.pdf")
        assertFalse(dao.isExist("/b.pdf"))
    }

    @Test
    fun historyNewestFirstAndByPath() {
        val dao = db.historyFileDao()
        dao.insertHistory(HistoryEntity(path = "/old.pdf", name = "old.pdf", savedAt = 1))
        dao.insertHistory(HistoryEntity(path = "/new.pdf", name = "new.pdf", savedAt = 2))
        // Moving old.pdf's savedAt from 1 to 3 puts it above new.pdf at 2, so findAll lists the
        // highest savedAt first.
        dao.updateSaveAt("/old.pdf", 3)
        assertEquals(listOf("/old.pdf", "/new.pdf"), dao.findAll().blockingGet().map { it.toPdfFile().path })
        assertNotNull(dao.findByPath("/new.pdf"))
    }
}
