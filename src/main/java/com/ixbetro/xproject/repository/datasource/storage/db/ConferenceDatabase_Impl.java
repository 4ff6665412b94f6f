/*
 * Concrete Room database for the conference store: it defines twelve tables for events, speakers,
 * the links between them, photos, contacts, tags, rooms, slots, main contacts, organizers and
 * companies. The base RoomDatabase obtains its open helper from createOpenHelper; that helper
 * calls the delegate's createAllTables and onCreate for a new file, validateMigration after
 * migrations, and onOpen on each open. createInvalidationTracker tells observers which tables
 * exist, clearAllTables wipes every row in one transaction, and getConferenceDao hands out one
 * shared DAO. The table list is repeated in creation, dropping, validation, tracking and clearing,
 * so adding a table means touching all five.
 */
package com.ixbetro.xproject.repository.datasource.storage.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ConferenceDatabase_Impl extends ConferenceDatabase {
    /**
     * Cached DAO, built on first request; volatile so the unlocked read in getConferenceDao never
     * sees a half-built instance published by another thread.
     */
    private volatile ConferenceDao _conferenceDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper drives creation, migration and opening through this delegate; 6 is passed
        // as the schema version. The first hash literal at the end is the same one createAllTables
        // writes into room_master_table, which RoomOpenHelper checks against when it opens an
        // existing file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Rows are keyed by event_uuid; event_bgColor and event_fgColor are the only
                // columns here that may hold NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`event_uuid` TEXT NOT NULL, `event_start` INTEGER NOT NULL, `event_end` INTEGER NOT NULL, `event_room` TEXT NOT NULL, `event_name` TEXT NOT NULL, `event_description` TEXT NOT NULL, `event_tags` TEXT NOT NULL, `event_is_special` INTEGER NOT NULL, `event_bgColor` TEXT, `event_fgColor` TEXT, PRIMARY KEY(`event_uuid`))");
                // The id column has no NOT NULL, so validateMigration expects it nullable. SQLite
                // resolves foreign-key targets only when enforcing them, so referencing speakers
                // before that table is created here still works.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `speakers_join_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `join_event_id` TEXT NOT NULL, `join_speaker_id` TEXT NOT NULL, FOREIGN KEY(`join_event_id`) REFERENCES `events`(`event_uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`join_speaker_id`) REFERENCES `speakers`(`speaker_uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Unique over the pair, so linking the same speaker to the same event twice fails
                // with a constraint error instead of adding a duplicate row.
                _db.execSQL("CREATE UNIQUE INDEX `index_speakers_join_events_join_event_id_join_speaker_id` ON `speakers_join_events` (`join_event_id`, `join_speaker_id`)");
                // Only speaker_uuid is required; every other speaker column may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `speakers` (`speaker_uuid` TEXT NOT NULL, `speaker_weight` INTEGER, `speaker_name` TEXT, `speaker_bio` TEXT, `speaker_position` TEXT, `speaker_tags` TEXT, `speaker_company_uuid` TEXT, PRIMARY KEY(`speaker_uuid`))");
                // join_uuid is the primary key, so each owning uuid can have at most one photo
                // row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `photos` (`join_uuid` TEXT NOT NULL, `photo_url` TEXT NOT NULL, `photo_height` INTEGER NOT NULL, `photo_width` INTEGER NOT NULL, PRIMARY KEY(`join_uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `join_uuid` TEXT NOT NULL, `contact_sid` TEXT NOT NULL, `contact_value` TEXT NOT NULL)");
                // Allows one contact_value per join_uuid and contact_sid pair; a second insert
                // with the same pair violates this index.
                _db.execSQL("CREATE UNIQUE INDEX `index_contacts_join_uuid_contact_sid` ON `contacts` (`join_uuid`, `contact_sid`)");
                // Unlike speakers_join_events, the id here is declared NOT NULL, and the matching
                // check in validateMigration expects notNull true.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ModeratorsOfEventTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `join_event_uuid` TEXT NOT NULL, `join_speaker_uuid` TEXT NOT NULL, FOREIGN KEY(`join_event_uuid`) REFERENCES `events`(`event_uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`join_speaker_uuid`) REFERENCES `speakers`(`speaker_uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE UNIQUE INDEX `index_ModeratorsOfEventTable_join_event_uuid_join_speaker_uuid` ON `ModeratorsOfEventTable` (`join_event_uuid`, `join_speaker_uuid`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`tag_uuid` TEXT NOT NULL, `tag_name` TEXT NOT NULL, PRIMARY KEY(`tag_uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rooms` (`room_uuid` TEXT NOT NULL, `room_title` TEXT NOT NULL, `room_weight` INTEGER NOT NULL, `room_is_hidden` INTEGER NOT NULL, PRIMARY KEY(`room_uuid`))");
                // slot_event_uuid may be NULL and has no foreign key, so nothing in the schema
                // ties a slot to an existing event.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `slots` (`slot_uuid` TEXT NOT NULL, `slot_start` INTEGER NOT NULL, `slot_end` INTEGER NOT NULL, `slot_event_uuid` TEXT, `slot_is_mutable` INTEGER NOT NULL, PRIMARY KEY(`slot_uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `main_contacts` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `position` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `organizers` (`uuid` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `imageHeight` INTEGER NOT NULL, `imageWidth` INTEGER NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `typeName` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `companies` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `logo_url` TEXT NOT NULL, `logo_height` INTEGER NOT NULL, `logo_width` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // Bookkeeping table that Room reads on open; it is not listed in dropAllTables,
                // the invalidation tracker or clearAllTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash literal must match the first hash argument given to RoomOpenHelper
                // below, or opening the file is treated as a schema mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dbc6a09bc42e456b6d9e4484e4d81516\")");
            }

            // RoomOpenHelper calls this before createAllTables when a destructive rebuild is
            // allowed; room_master_table is left in place and rewritten by createAllTables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `events`");
                _db.execSQL("DROP TABLE IF EXISTS `speakers_join_events`");
                _db.execSQL("DROP TABLE IF EXISTS `speakers`");
                _db.execSQL("DROP TABLE IF EXISTS `photos`");
                _db.execSQL("DROP TABLE IF EXISTS `contacts`");
                _db.execSQL("DROP TABLE IF EXISTS `ModeratorsOfEventTable`");
                _db.execSQL("DROP TABLE IF EXISTS `tags`");
                _db.execSQL("DROP TABLE IF EXISTS `rooms`");
                _db.execSQL("DROP TABLE IF EXISTS `slots`");
                _db.execSQL("DROP TABLE IF EXISTS `main_contacts`");
                _db.execSQL("DROP TABLE IF EXISTS `organizers`");
                _db.execSQL("DROP TABLE IF EXISTS `companies`");
            }

            // Runs only when the file was just created, after createAllTables, and forwards the
            // event to each registered callback in registration order.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, including after creation or migration, before the database is
            // handed to callers.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The base class field is set first so the tracker setup and the callbacks below
                // can already reach the database.
                mDatabase = _db;
                // SQLite leaves foreign-key checks off for each new connection, so without this
                // the REFERENCES clauses above would not be enforced.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker on this connection; it must run before any DAO
                // query relies on change notifications.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step; DBUtil removes Room's full-text sync triggers so
                // migrations do not trip over them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is needed after migrating; the schema check is done separately in
            // validateMigration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // For each table, builds the expected columns, foreign keys and indices, reads what
            // the database really holds, and throws IllegalStateException on the first table that
            // differs, so a migration that leaves a wrong schema stops the open instead of running
            // against it.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(10);
                // Arguments are name, declared type, not-null flag and primary-key position; here
                // event_uuid is TEXT, not null and column 1 of the key, while 0 in later entries
                // means not part of the key.
                _columnsEvents.put("event_uuid", new TableInfo.Column("event_uuid", "TEXT", true, 1));
                _columnsEvents.put("event_start", new TableInfo.Column("event_start", "INTEGER", true, 0));
                _columnsEvents.put("event_end", new TableInfo.Column("event_end", "INTEGER", true, 0));
                _columnsEvents.put("event_room", new TableInfo.Column("event_room", "TEXT", true, 0));
                _columnsEvents.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0));
                _columnsEvents.put("event_description", new TableInfo.Column("event_description", "TEXT", true, 0));
                _columnsEvents.put("event_tags", new TableInfo.Column("event_tags", "TEXT", true, 0));
                _columnsEvents.put("event_is_special", new TableInfo.Column("event_is_special", "INTEGER", true, 0));
                // notNull false matches the nullable event_bgColor column in createAllTables;
                // flipping either side alone makes the comparison fail.
                _columnsEvents.put("event_bgColor", new TableInfo.Column("event_bgColor", "TEXT", false, 0));
                _columnsEvents.put("event_fgColor", new TableInfo.Column("event_fgColor", "TEXT", false, 0));
                // Empty sets state that events is expected to have no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
                // Reads the live definition of the table, its columns, foreign keys and indices,
                // from the database after migrations ran.
                final TableInfo _existingEvents = TableInfo.read(_db, "events");
                // Equality covers names, types, nullability, key positions, foreign keys and
                // indices; the message prints both sides so the difference can be spotted.
                if (! _infoEvents.equals(_existingEvents)) {
                    throw new IllegalStateException("Migration didn't properly handle events(com.ixbetro.xproject.repository.datasource.storage.db.EventTable).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents);
                }
                final HashMap<String, TableInfo.Column> _columnsSpeakersJoinEvents = new HashMap<String, TableInfo.Column>(3);
                // Nullable id, mirroring the CREATE statement for this table, which omits NOT
                // NULL.
                _columnsSpeakersJoinEvents.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsSpeakersJoinEvents.put("join_event_id", new TableInfo.Column("join_event_id", "TEXT", true, 0));
                _columnsSpeakersJoinEvents.put("join_speaker_id", new TableInfo.Column("join_speaker_id", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakersJoinEvents = new HashSet<TableInfo.ForeignKey>(2);
                // Arguments are referenced table, ON DELETE action, ON UPDATE action, local
                // columns and referenced columns; both actions are NO ACTION as in the CREATE
                // statement.
                _foreignKeysSpeakersJoinEvents.add(new TableInfo.ForeignKey("events", "NO ACTION", "NO ACTION", Arrays.asList("join_event_id"), Arrays.asList("event_uuid")));
                _foreignKeysSpeakersJoinEvents.add(new TableInfo.ForeignKey("speakers", "NO ACTION", "NO ACTION", Arrays.asList("join_speaker_id"), Arrays.asList("speaker_uuid")));
                final HashSet<TableInfo.Index> _indicesSpeakersJoinEvents = new HashSet<TableInfo.Index>(1);
                // true marks the index as unique, matching CREATE UNIQUE INDEX; the name must
                // match exactly too.
                _indicesSpeakersJoinEvents.add(new TableInfo.Index("index_speakers_join_events_join_event_id_join_speaker_id", true, Arrays.asList("join_event_id", "join_speaker_id")));
                final TableInfo _infoSpeakersJoinEvents = new TableInfo("speakers_join_events", _columnsSpeakersJoinEvents, _foreignKeysSpeakersJoinEvents, _indicesSpeakersJoinEvents);
                final TableInfo _existingSpeakersJoinEvents = TableInfo.read(_db, "speakers_join_events");
                if (! _infoSpeakersJoinEvents.equals(_existingSpeakersJoinEvents)) {
                    throw new IllegalStateException("Migration didn't properly handle speakers_join_events(com.ixbetro.xproject.repository.datasource.storage.db.SpeakerJoinEvent).\n"
                            + " Expected:\n" + _infoSpeakersJoinEvents + "\n"
                            + " Found:\n" + _existingSpeakersJoinEvents);
                }
                final HashMap<String, TableInfo.Column> _columnsSpeakers = new HashMap<String, TableInfo.Column>(7);
                _columnsSpeakers.put("speaker_uuid", new TableInfo.Column("speaker_uuid", "TEXT", true, 1));
                _columnsSpeakers.put("speaker_weight", new TableInfo.Column("speaker_weight", "INTEGER", false, 0));
                _columnsSpeakers.put("speaker_name", new TableInfo.Column("speaker_name", "TEXT", false, 0));
                _columnsSpeakers.put("speaker_bio", new TableInfo.Column("speaker_bio", "TEXT", false, 0));
                _columnsSpeakers.put("speaker_position", new TableInfo.Column("speaker_position", "TEXT", false, 0));
                _columnsSpeakers.put("speaker_tags", new TableInfo.Column("speaker_tags", "TEXT", false, 0));
                _columnsSpeakers.put("speaker_company_uuid", new TableInfo.Column("speaker_company_uuid", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpeakers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpeakers = new TableInfo("speakers", _columnsSpeakers, _foreignKeysSpeakers, _indicesSpeakers);
                final TableInfo _existingSpeakers = TableInfo.read(_db, "speakers");
                if (! _infoSpeakers.equals(_existingSpeakers)) {
                    throw new IllegalStateException("Migration didn't properly handle speakers(com.ixbetro.xproject.repository.datasource.storage.db.SpeakerTable).\n"
                            + " Expected:\n" + _infoSpeakers + "\n"
                            + " Found:\n" + _existingSpeakers);
                }
                final HashMap<String, TableInfo.Column> _columnsPhotos = new HashMap<String, TableInfo.Column>(4);
                _columnsPhotos.put("join_uuid", new TableInfo.Column("join_uuid", "TEXT", true, 1));
                _columnsPhotos.put("photo_url", new TableInfo.Column("photo_url", "TEXT", true, 0));
                _columnsPhotos.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", true, 0));
                _columnsPhotos.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhotos = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhotos = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhotos = new TableInfo("photos", _columnsPhotos, _foreignKeysPhotos, _indicesPhotos);
                final TableInfo _existingPhotos = TableInfo.read(_db, "photos");
                if (! _infoPhotos.equals(_existingPhotos)) {
                    throw new IllegalStateException("Migration didn't properly handle photos(com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable).\n"
                            + " Expected:\n" + _infoPhotos + "\n"
                            + " Found:\n" + _existingPhotos);
                }
                final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(4);
                _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsContacts.put("join_uuid", new TableInfo.Column("join_uuid", "TEXT", true, 0));
                _columnsContacts.put("contact_sid", new TableInfo.Column("contact_sid", "TEXT", true, 0));
                _columnsContacts.put("contact_value", new TableInfo.Column("contact_value", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(1);
                // Unique index on join_uuid and contact_sid, the only index expected on contacts.
                _indicesContacts.add(new TableInfo.Index("index_contacts_join_uuid_contact_sid", true, Arrays.asList("join_uuid", "contact_sid")));
                final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
                final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
                if (! _infoContacts.equals(_existingContacts)) {
                    throw new IllegalStateException("Migration didn't properly handle contacts(com.ixbetro.xproject.repository.datasource.storage.db.ContactTable).\n"
                            + " Expected:\n" + _infoContacts + "\n"
                            + " Found:\n" + _existingContacts);
                }
                final HashMap<String, TableInfo.Column> _columnsModeratorsOfEventTable = new HashMap<String, TableInfo.Column>(3);
                // notNull true here, because this table's id is declared NOT NULL, unlike the id
                // of speakers_join_events.
                _columnsModeratorsOfEventTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsModeratorsOfEventTable.put("join_event_uuid", new TableInfo.Column("join_event_uuid", "TEXT", true, 0));
                _columnsModeratorsOfEventTable.put("join_speaker_uuid", new TableInfo.Column("join_speaker_uuid", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModeratorsOfEventTable = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysModeratorsOfEventTable.add(new TableInfo.ForeignKey("events", "NO ACTION", "NO ACTION", Arrays.asList("join_event_uuid"), Arrays.asList("event_uuid")));
                _foreignKeysModeratorsOfEventTable.add(new TableInfo.ForeignKey("speakers", "NO ACTION", "NO ACTION", Arrays.asList("join_speaker_uuid"), Arrays.asList("speaker_uuid")));
                final HashSet<TableInfo.Index> _indicesModeratorsOfEventTable = new HashSet<TableInfo.Index>(1);
                // Unique index over the event and speaker columns, the same pair guard as on
                // speakers_join_events.
                _indicesModeratorsOfEventTable.add(new TableInfo.Index("index_ModeratorsOfEventTable_join_event_uuid_join_speaker_uuid", true, Arrays.asList("join_event_uuid", "join_speaker_uuid")));
                final TableInfo _infoModeratorsOfEventTable = new TableInfo("ModeratorsOfEventTable", _columnsModeratorsOfEventTable, _foreignKeysModeratorsOfEventTable, _indicesModeratorsOfEventTable);
                final TableInfo _existingModeratorsOfEventTable = TableInfo.read(_db, "ModeratorsOfEventTable");
                if (! _infoModeratorsOfEventTable.equals(_existingModeratorsOfEventTable)) {
                    throw new IllegalStateException("Migration didn't properly handle ModeratorsOfEventTable(com.ixbetro.xproject.repository.datasource.storage.db.ModeratorsOfEventTable).\n"
                            + " Expected:\n" + _infoModeratorsOfEventTable + "\n"
                            + " Found:\n" + _existingModeratorsOfEventTable);
                }
                final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(2);
                _columnsTags.put("tag_uuid", new TableInfo.Column("tag_uuid", "TEXT", true, 1));
                _columnsTags.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
                final TableInfo _existingTags = TableInfo.read(_db, "tags");
                if (! _infoTags.equals(_existingTags)) {
                    throw new IllegalStateException("Migration didn't properly handle tags(com.ixbetro.xproject.repository.datasource.storage.db.TagsTable).\n"
                            + " Expected:\n" + _infoTags + "\n"
                            + " Found:\n" + _existingTags);
                }
                final HashMap<String, TableInfo.Column> _columnsRooms = new HashMap<String, TableInfo.Column>(4);
                _columnsRooms.put("room_uuid", new TableInfo.Column("room_uuid", "TEXT", true, 1));
                _columnsRooms.put("room_title", new TableInfo.Column("room_title", "TEXT", true, 0));
                _columnsRooms.put("room_weight", new TableInfo.Column("room_weight", "INTEGER", true, 0));
                _columnsRooms.put("room_is_hidden", new TableInfo.Column("room_is_hidden", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRooms = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRooms = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRooms = new TableInfo("rooms", _columnsRooms, _foreignKeysRooms, _indicesRooms);
                final TableInfo _existingRooms = TableInfo.read(_db, "rooms");
                if (! _infoRooms.equals(_existingRooms)) {
                    throw new IllegalStateException("Migration didn't properly handle rooms(com.ixbetro.xproject.repository.datasource.storage.db.ConferenceRoomTable).\n"
                            + " Expected:\n" + _infoRooms + "\n"
                            + " Found:\n" + _existingRooms);
                }
                final HashMap<String, TableInfo.Column> _columnsSlots = new HashMap<String, TableInfo.Column>(5);
                _columnsSlots.put("slot_uuid", new TableInfo.Column("slot_uuid", "TEXT", true, 1));
                _columnsSlots.put("slot_start", new TableInfo.Column("slot_start", "INTEGER", true, 0));
                _columnsSlots.put("slot_end", new TableInfo.Column("slot_end", "INTEGER", true, 0));
                // Nullable, like slot_event_uuid in createAllTables, so a slot may exist without
                // an event.
                _columnsSlots.put("slot_event_uuid", new TableInfo.Column("slot_event_uuid", "TEXT", false, 0));
                _columnsSlots.put("slot_is_mutable", new TableInfo.Column("slot_is_mutable", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSlots = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSlots = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSlots = new TableInfo("slots", _columnsSlots, _foreignKeysSlots, _indicesSlots);
                final TableInfo _existingSlots = TableInfo.read(_db, "slots");
                if (! _infoSlots.equals(_existingSlots)) {
                    throw new IllegalStateException("Migration didn't properly handle slots(com.ixbetro.xproject.repository.datasource.storage.db.SlotTable).\n"
                            + " Expected:\n" + _infoSlots + "\n"
                            + " Found:\n" + _existingSlots);
                }
                final HashMap<String, TableInfo.Column> _columnsMainContacts = new HashMap<String, TableInfo.Column>(6);
                _columnsMainContacts.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
                _columnsMainContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsMainContacts.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                _columnsMainContacts.put("position", new TableInfo.Column("position", "TEXT", true, 0));
                _columnsMainContacts.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0));
                _columnsMainContacts.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMainContacts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMainContacts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMainContacts = new TableInfo("main_contacts", _columnsMainContacts, _foreignKeysMainContacts, _indicesMainContacts);
                final TableInfo _existingMainContacts = TableInfo.read(_db, "main_contacts");
                if (! _infoMainContacts.equals(_existingMainContacts)) {
                    throw new IllegalStateException("Migration didn't properly handle main_contacts(com.ixbetro.xproject.repository.datasource.storage.db.MainContactsTable).\n"
                            + " Expected:\n" + _infoMainContacts + "\n"
                            + " Found:\n" + _existingMainContacts);
                }
                // Column names here are camelCase and must match the CREATE statement character
                // for character, since TableInfo compares names exactly.
                final HashMap<String, TableInfo.Column> _columnsOrganizers = new HashMap<String, TableInfo.Column>(8);
                _columnsOrganizers.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
                _columnsOrganizers.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
                _columnsOrganizers.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0));
                _columnsOrganizers.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0));
                _columnsOrganizers.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                _columnsOrganizers.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsOrganizers.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsOrganizers.put("typeName", new TableInfo.Column("typeName", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrganizers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrganizers = new TableInfo("organizers", _columnsOrganizers, _foreignKeysOrganizers, _indicesOrganizers);
                final TableInfo _existingOrganizers = TableInfo.read(_db, "organizers");
                if (! _infoOrganizers.equals(_existingOrganizers)) {
                    throw new IllegalStateException("Migration didn't properly handle organizers(com.ixbetro.xproject.repository.datasource.storage.db.OrganizersAndPartners).\n"
                            + " Expected:\n" + _infoOrganizers + "\n"
                            + " Found:\n" + _existingOrganizers);
                }
                // companies is the last table checked; reaching the end without an exception means
                // every table matched.
                final HashMap<String, TableInfo.Column> _columnsCompanies = new HashMap<String, TableInfo.Column>(6);
                _columnsCompanies.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
                _columnsCompanies.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsCompanies.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                _columnsCompanies.put("logo_url", new TableInfo.Column("logo_url", "TEXT", true, 0));
                _columnsCompanies.put("logo_height", new TableInfo.Column("logo_height", "INTEGER", true, 0));
                _columnsCompanies.put("logo_width", new TableInfo.Column("logo_width", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompanies = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompanies = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompanies = new TableInfo("companies", _columnsCompanies, _foreignKeysCompanies, _indicesCompanies);
                final TableInfo _existingCompanies = TableInfo.read(_db, "companies");
                if (! _infoCompanies.equals(_existingCompanies)) {
                    throw new IllegalStateException("Migration didn't properly handle companies(com.ixbetro.xproject.repository.datasource.storage.db.CompanyTable).\n"
                            + " Expected:\n" + _infoCompanies + "\n"
                            + " Found:\n" + _existingCompanies);
                }
            }
        }, "dbc6a09bc42e456b6d9e4484e4d81516", "af312f05c1caf5e2a67a155a48abea2e");
        // Passes the file name and the RoomOpenHelper callback from the Room configuration to the
        // SQLite helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration decides which SupportSQLiteOpenHelper implementation
        // backs the database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Builds the tracker that reports changes in these tables to observers; the empty maps mean no
     * shadow tables and no views are tracked.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Every table must be listed here; a table left out would change without notifying any
        // observer of its data.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events","speakers_join_events","speakers","photos","contacts","ModeratorsOfEventTable","tags","rooms","slots","main_contacts","organizers","companies");
    }

    /**
     * Deletes every row from all twelve tables in one transaction, then checkpoints and compacts
     * the file.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM can block for a long
        // time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // On API 21 and later foreign-key checks can be deferred to commit; older versions instead
        // switch enforcement off.
        final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Deferred checks run only at commit, when all tables are empty, so no delete
                // fails midway because of a reference.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Link tables are cleared before events and speakers, the tables their foreign keys
            // point to.
            _db.execSQL("DELETE FROM `speakers_join_events`");
            _db.execSQL("DELETE FROM `ModeratorsOfEventTable`");
            _db.execSQL("DELETE FROM `events`");
            _db.execSQL("DELETE FROM `speakers`");
            _db.execSQL("DELETE FROM `photos`");
            _db.execSQL("DELETE FROM `contacts`");
            _db.execSQL("DELETE FROM `tags`");
            _db.execSQL("DELETE FROM `rooms`");
            _db.execSQL("DELETE FROM `slots`");
            _db.execSQL("DELETE FROM `main_contacts`");
            _db.execSQL("DELETE FROM `organizers`");
            _db.execSQL("DELETE FROM `companies`");
            // Without this mark, endTransaction below rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete threw, so the transaction is never left open.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // The query returns a cursor that must be closed; the FULL checkpoint moves logged
            // changes into the main file before compacting.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when the caller already holds
            // one around this call.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO without locking, and the
     * synchronized block ensures only one ConferenceDao_Impl is ever built for this database.
     */
    @Override
    public ConferenceDao getConferenceDao() {
        if (_conferenceDao != null) {
            return _conferenceDao;
        } else {
            synchronized(this) {
                // Checked again inside the lock because another thread may have built the DAO
                // between the first check and acquiring the lock.
                if(_conferenceDao == null) {
                    _conferenceDao = new ConferenceDao_Impl(this);
                }
                return _conferenceDao;
            }
        }
    }
}
