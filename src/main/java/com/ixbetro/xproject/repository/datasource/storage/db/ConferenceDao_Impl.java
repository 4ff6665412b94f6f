/*
 * Implements ConferenceDao on one Room database for a conference schedule covering speakers,
 * photos, contacts, tags, rooms, events, time slots, organizers and companies. Writes go through
 * per-table insertion adapters and three shared update statements, each run inside a transaction
 * on the RoomDatabase held in __db. Reads acquire a pooled RoomSQLiteQuery, bind its arguments
 * once, then map cursor rows into model objects, using the boolean, date and tag converters for
 * columns stored in another form. Observable reads return LiveData, Flowable or paged DataSource
 * factories that rerun the same bound query whenever Room's invalidation tracker reports a write
 * to one of the listed tables, while Single and plain-return reads query once per call. The two
 * reads that attach contact lists fill them in a second pass through a private helper that loads
 * contacts by key in batches.
 */
package com.ixbetro.xproject.repository.datasource.storage.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixbetro.xproject.repository.datasource.uimodel.EventItem;
import com.ixbetro.xproject.repository.datasource.uimodel.EventStructure;
import com.ixbetro.xproject.repository.datasource.uimodel.EventWithSlot;
import com.ixbetro.xproject.repository.datasource.uimodel.HallTabItem;
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem;
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactsStructure;
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleLiveSlot;
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleSlot;
import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem;
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDbStructure;
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetail;
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem;
import com.ixbetro.xproject.repository.datasource.uimodel.TagItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * All collaborators are final fields created once in the constructor and shared by every method,
 * so a single instance can be called from several threads. Reads and writes agree on storage
 * formats only because both sides go through the same three converter instances declared below.
 */
@SuppressWarnings("unchecked")
public final class ConferenceDao_Impl implements ConferenceDao {
  /**
   * The database that every adapter, shared statement, transaction, pooled query and invalidation
   * observer in this class is bound to.
   */
  private final RoomDatabase __db;

  /**
   * One insertion adapter per table. Each holds an SQL string and a bind routine, and the bind
   * positions must stay in step with the column list in its createQuery, because a reordered
   * column would silently store values in the wrong place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSpeakerTable;

  private final EntityInsertionAdapter __insertionAdapterOfPhotoTable;

  private final EntityInsertionAdapter __insertionAdapterOfContactTable;

  private final EntityInsertionAdapter __insertionAdapterOfTagsTable;

  private final EntityInsertionAdapter __insertionAdapterOfMainContactsTable;

  private final EntityInsertionAdapter __insertionAdapterOfConferenceRoomTable;

  private final EntityInsertionAdapter __insertionAdapterOfEventTable;

  private final EntityInsertionAdapter __insertionAdapterOfSpeakerJoinEvent;

  /**
   * Unlike every other adapter here, the slot adapter uses INSERT OR IGNORE, so re-inserting a
   * slot that conflicts with an existing row keeps the stored row, including any event already
   * assigned to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSlotTable;

  private final EntityInsertionAdapter __insertionAdapterOfOrganizersAndPartners;

  private final EntityInsertionAdapter __insertionAdapterOfCompanyTable;

  /**
   * Turns the boolean flags on rooms, events and slots into the ints that are bound and stored,
   * and turns read ints back into booleans. getRooms filters on the stored value, so changing this
   * mapping changes which rooms are listed.
   */
  private final BooleanConverter booleanConverter = new BooleanConverter();

  /**
   * Converts Date values to the longs stored in event and slot time columns and back again.
   * Several queries match times with =, so the argument and the stored column must both pass
   * through this converter to compare equal.
   */
  private final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  /**
   * Turns the event_tags text read from the database into the TagItem arrays set on EventItem and
   * SlotItem.
   */
  private final TagsConverter tagsConverter = new TagsConverter();

  /**
   * Reusable UPDATE statements for the slots table. Each is acquired and released around a single
   * call, and it compiles when it is first acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddEventToSlot;

  /**
   * Despite its name, this statement matches slots by start time, not by uuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddEventToSlotById;

  private final SharedSQLiteStatement __preparedStmtOfClearSlot;

  /**
   * Builds every adapter and shared statement up front. They hold only SQL text and binding code
   * until first used, so constructing the DAO issues no queries.
   */
  public ConferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes whole speaker rows; a row that conflicts on a key replaces the stored row instead of
    // failing. The seven bind positions follow the column list in createQuery.
    this.__insertionAdapterOfSpeakerTable = new EntityInsertionAdapter<SpeakerTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `speakers`(`speaker_uuid`,`speaker_weight`,`speaker_name`,`speaker_bio`,`speaker_position`,`speaker_tags`,`speaker_company_uuid`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeakerTable value) {
        // bindString and bindLong take non-null values, so each nullable field is checked first
        // and a null goes in as SQL NULL.
        if (value.getSpeaker_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpeaker_uuid());
        }
        // Weight is a boxed Integer, so null becomes SQL NULL and any other value is widened to
        // long for bindLong.
        if (value.getSpeaker_weight() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSpeaker_weight());
        }
        if (value.getSpeaker_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeaker_name());
        }
        if (value.getSpeaker_bio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpeaker_bio());
        }
        if (value.getSpeaker_position() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpeaker_position());
        }
        if (value.getSpeaker_tags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpeaker_tags());
        }
        if (value.getSpeaker_company_uuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpeaker_company_uuid());
        }
      }
    };
    // A photo row is keyed by join_uuid, and the read queries below join that same column against
    // speaker_uuid, main_contacts.uuid and slot_event_uuid, so one photos table serves speakers,
    // main contacts and events.
    this.__insertionAdapterOfPhotoTable = new EntityInsertionAdapter<PhotoTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `photos`(`join_uuid`,`photo_url`,`photo_height`,`photo_width`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoTable value) {
        if (value.getJoin_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoin_uuid());
        }
        if (value.getPhoto_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoto_url());
        }
        // Height and width are primitives with no null case and are bound directly; readers get
        // them back through getInt.
        stmt.bindLong(3, value.getPhoto_height());
        stmt.bindLong(4, value.getPhoto_width());
      }
    };
    // Contact rows hang off their owner through join_uuid, and both getContactsOfSpeaker and the
    // contact relation helper select on that column. A null id is bound as NULL, which leaves the
    // key value to the table's definition.
    this.__insertionAdapterOfContactTable = new EntityInsertionAdapter<ContactTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contacts`(`id`,`join_uuid`,`contact_sid`,`contact_value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getJoin_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJoin_uuid());
        }
        if (value.getContact_sid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContact_sid());
        }
        if (value.getContact_value() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContact_value());
        }
      }
    };
    // Tag rows are a uuid and a name; getTags reads both columns back in full.
    this.__insertionAdapterOfTagsTable = new EntityInsertionAdapter<TagsTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tags`(`tag_uuid`,`tag_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagsTable value) {
        if (value.getTag_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag_uuid());
        }
        if (value.getTag_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag_name());
        }
      }
    };
    // Main contacts carry no photo columns of their own; getMainContacts pairs each row with a
    // photo whose join_uuid equals this uuid.
    this.__insertionAdapterOfMainContactsTable = new EntityInsertionAdapter<MainContactsTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `main_contacts`(`uuid`,`name`,`description`,`position`,`first_name`,`last_name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainContactsTable value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosition());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast_name());
        }
      }
    };
    // Room rows carry a weight and a hidden flag. getRooms sorts by the weight and keeps only rows
    // whose stored flag is 0.
    this.__insertionAdapterOfConferenceRoomTable = new EntityInsertionAdapter<ConferenceRoomTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rooms`(`room_uuid`,`room_title`,`room_weight`,`room_is_hidden`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConferenceRoomTable value) {
        if (value.getRoom_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoom_uuid());
        }
        if (value.getRoom_title() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoom_title());
        }
        stmt.bindLong(3, value.getRoom_weight());
        final int _tmp;
        // Whatever int the converter yields here decides visibility, because getRooms lists only
        // rooms whose stored value is 0.
        _tmp = booleanConverter.toInt(value.getRoom_is_hidden());
        stmt.bindLong(4, _tmp);
      }
    };
    // Events store their start and end as converted longs. Those longs are what getEventsForTime,
    // getEventIdForTimeInRoom and the event-to-slot join compare for exact equality.
    this.__insertionAdapterOfEventTable = new EntityInsertionAdapter<EventTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `events`(`event_uuid`,`event_start`,`event_end`,`event_room`,`event_name`,`event_description`,`event_tags`,`event_is_special`,`event_bgColor`,`event_fgColor`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventTable value) {
        if (value.getEvent_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvent_uuid());
        }
        final long _tmp;
        // Start and end are always bound as longs, with no NULL branch, so each event row gets
        // numeric times.
        _tmp = dateTypeConverter.toLong(value.getEvent_start());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = dateTypeConverter.toLong(value.getEvent_end());
        stmt.bindLong(3, _tmp_1);
        if (value.getEvent_room() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEvent_room());
        }
        if (value.getEvent_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEvent_name());
        }
        if (value.getEvent_description() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEvent_description());
        }
        if (value.getEvent_tags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEvent_tags());
        }
        // The special flag goes through the same boolean converter that the readers use in
        // reverse.
        final int _tmp_2;
        _tmp_2 = booleanConverter.toInt(value.getEvent_is_special());
        stmt.bindLong(8, _tmp_2);
        if (value.getEvent_bgColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEvent_bgColor());
        }
        if (value.getEvent_fgColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEvent_fgColor());
        }
      }
    };
    // Each row links one event uuid to one speaker uuid. getEventsOfSpeaker and getSpeakersOfEvent
    // join through this table in opposite directions.
    this.__insertionAdapterOfSpeakerJoinEvent = new EntityInsertionAdapter<SpeakerJoinEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `speakers_join_events`(`id`,`join_event_id`,`join_speaker_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeakerJoinEvent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getJoin_event_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJoin_event_id());
        }
        if (value.getJoin_speaker_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJoin_speaker_id());
        }
      }
    };
    // Because of OR IGNORE, a re-inserted slot that conflicts keeps its stored slot_event_uuid, so
    // assignments made with addEventToSlot survive a repeat insert of the same slot list.
    this.__insertionAdapterOfSlotTable = new EntityInsertionAdapter<SlotTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `slots`(`slot_uuid`,`slot_start`,`slot_end`,`slot_event_uuid`,`slot_is_mutable`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlotTable value) {
        if (value.getSlot_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlot_uuid());
        }
        final long _tmp;
        _tmp = dateTypeConverter.toLong(value.getSlot_start());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = dateTypeConverter.toLong(value.getSlot_end());
        stmt.bindLong(3, _tmp_1);
        if (value.getSlot_event_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlot_event_uuid());
        }
        final int _tmp_2;
        // The mutability flag is stored as an int; readers turn it back into a boolean for
        // SimpleSlot and SlotItem.
        _tmp_2 = booleanConverter.toInt(value.getSlot_is_mutable());
        stmt.bindLong(5, _tmp_2);
      }
    };
    // Organizer and partner rows are written whole. getOrganizersAndPartners reads back all eight
    // columns in the same order.
    this.__insertionAdapterOfOrganizersAndPartners = new EntityInsertionAdapter<OrganizersAndPartners>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `organizers`(`uuid`,`imageUrl`,`imageHeight`,`imageWidth`,`url`,`type`,`title`,`typeName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrganizersAndPartners value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        stmt.bindLong(3, value.getImageHeight());
        stmt.bindLong(4, value.getImageWidth());
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTypeName());
        }
      }
    };
    // Company rows supply the embedded CompanyTable in getSpeakerById, joined through
    // speaker_company_uuid.
    this.__insertionAdapterOfCompanyTable = new EntityInsertionAdapter<CompanyTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `companies`(`uuid`,`name`,`url`,`logo_url`,`logo_height`,`logo_width`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyTable value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getLogo_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo_url());
        }
        stmt.bindLong(5, value.getLogo_height());
        stmt.bindLong(6, value.getLogo_width());
      }
    };
    // Position 1 is the event uuid and position 2 is the slot uuid; addEventToSlot binds them in
    // that order even though its parameters list the slot first.
    this.__preparedStmtOfAddEventToSlot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update slots set slot_event_uuid = ? where slot_uuid = ? ";
        return _query;
      }
    };
    // Matches on slot_start, so every slot whose start equals the bound time receives the event
    // uuid, whether that is zero, one or several rows.
    this.__preparedStmtOfAddEventToSlotById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update slots set slot_event_uuid = ? where slot_start = ?";
        return _query;
      }
    };
    // Sets the slot's event link to NULL. getSlots then shows that slot with null event columns
    // from its left joins.
    this.__preparedStmtOfClearSlot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update slots set slot_event_uuid = null where slot_uuid = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the whole list inside one transaction. If any row fails, the exception skips
   * setTransactionSuccessful, and endTransaction rolls back every row of the list, not only the
   * failing one.
   */
  @Override
  public void insertSpeakers(List<SpeakerTable> speakers) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpeakerTable.insert(speakers);
      // Only a call that reaches this point commits; endTransaction in the finally block commits
      // or rolls back according to whether it was made.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as insertSpeakers. Rows replace existing photos that conflict
   * on a key.
   */
  @Override
  public void insertPhotos(List<PhotoTable> photos) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoTable.insert(photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All contacts in the list commit together or not at all.
   */
  @Override
  public void insertContacts(List<ContactTable> contacts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactTable.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Tags are replaced on conflict, within one transaction for the whole list.
   */
  @Override
  public void insertTags(List<TagsTable> tags) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagsTable.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAboutContacts(List<MainContactsTable> contacts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainContactsTable.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rooms are written atomically; observers of rooms, such as getRooms, are notified through the
   * invalidation tracker once the change is committed.
   */
  @Override
  public void insertRooms(List<ConferenceRoomTable> rooms) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfConferenceRoomTable.insert(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Events are written atomically. The LiveData and Flowable readers that list events recompute
   * after the commit.
   */
  @Override
  public void insertEvents(List<EventTable> events) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventTable.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSpeakersJoinEvents(List<SpeakerJoinEvent> speakerJoinEvent) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpeakerJoinEvent.insert(speakerJoinEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inside the transaction, conflicting slots are skipped rather than replaced, so a repeated call
   * with the same slots leaves existing rows and their event links as they are.
   */
  @Override
  public void insertSlots(List<SlotTable> slots) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSlotTable.insert(slots);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrganizersAndPartners(List<OrganizersAndPartners> dataList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrganizersAndPartners.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCompanies(List<CompanyTable> dataList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyTable.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates to ConferenceDao.DefaultImpls, passing this DAO, inside one outer transaction.
   * Writes it makes through this instance start nested transactions that join this one, so a
   * failure anywhere rolls back the whole structure.
   */
  @Override
  public void insertMainContactsTransaction(MainContactsStructure structure) {
    __db.beginTransaction();
    try {
      ConferenceDao.DefaultImpls.insertMainContactsTransaction(this, structure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping as insertMainContactsTransaction, for a SpeakerDbStructure.
   */
  @Override
  public void insertSpeakersTransaction(SpeakerDbStructure structure) {
    __db.beginTransaction();
    try {
      ConferenceDao.DefaultImpls.insertSpeakersTransaction(this, structure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping again, so an EventStructure is stored as a single unit or not at all.
   */
  @Override
  public void insertEventsTransaction(EventStructure structure) {
    __db.beginTransaction();
    try {
      ConferenceDao.DefaultImpls.insertEventsTransaction(this, structure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Links an event to one slot by uuid. A null eventUuid stores NULL, which clears the link in the
   * same way as clearSlot.
   */
  @Override
  public void addEventToSlot(String slotUuid, String eventUuid) {
    // The shared statement is acquired before the transaction opens and released in the finally
    // block, so the next caller can reuse the compiled statement even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddEventToSlot.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (eventUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventUuid);
      }
      _argIndex = 2;
      if (slotUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, slotUuid);
      }
      // The changed-row count is ignored, so an unknown slotUuid changes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddEventToSlot.release(_stmt);
    }
  }

  /**
   * Assigns the event to every slot whose start equals slotTime after conversion. Example: if two
   * slots share the same start, both receive eventUuid.
   */
  @Override
  public void addEventToSlotById(String eventUuid, Date slotTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddEventToSlotById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (eventUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventUuid);
      }
      _argIndex = 2;
      final long _tmp;
      // The time is converted with the same converter used when slots are inserted, so the
      // equality in the WHERE clause can match.
      _tmp = dateTypeConverter.toLong(slotTime);
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddEventToSlotById.release(_stmt);
    }
  }

  /**
   * Clears the event link of one slot. A null slotUuid binds NULL, and slot_uuid = NULL is never
   * true in SQL, so no row changes.
   */
  @Override
  public void clearSlot(String slotUuid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSlot.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (slotUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, slotUuid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSlot.release(_stmt);
    }
  }

  /**
   * Returns a paging factory over speakers that have a matching photo row. The inner join drops
   * speakers with no photo, and ordering by speaker_uuid gives every page a stable position.
   */
  @Override
  public DataSource.Factory<Integer, SpeakerListItem> getSpeakers() {
    final String _sql = "select speaker_uuid, speaker_name, speaker_position, speaker_tags, photo_url, photo_height, photo_width from speakers inner join photos on speaker_uuid = join_uuid order by speaker_uuid";
    // Acquired once here and shared by every data source the factory creates, so all pages run the
    // same SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, SpeakerListItem>() {
      @Override
      public LimitOffsetDataSource<SpeakerListItem> create() {
        // LimitOffsetDataSource pages the query with LIMIT and OFFSET and invalidates itself when
        // speakers or photos change, after which the paging library asks the factory for a new
        // source.
        return new LimitOffsetDataSource<SpeakerListItem>(__db, _statement, false, "speakers","photos") {
          @Override
          protected List<SpeakerListItem> convertRows(Cursor cursor) {
            // Column indices are looked up once per page; a renamed column would throw
            // IllegalArgumentException here rather than return wrong data.
            final int _cursorIndexOfSpeakerUuid = cursor.getColumnIndexOrThrow("speaker_uuid");
            final int _cursorIndexOfSpeakerName = cursor.getColumnIndexOrThrow("speaker_name");
            final int _cursorIndexOfSpeakerPosition = cursor.getColumnIndexOrThrow("speaker_position");
            final int _cursorIndexOfPhotoUrl = cursor.getColumnIndexOrThrow("photo_url");
            final int _cursorIndexOfPhotoHeight = cursor.getColumnIndexOrThrow("photo_height");
            final int _cursorIndexOfPhotoWidth = cursor.getColumnIndexOrThrow("photo_width");
            // The list is presized to this page's row count.
            final List<SpeakerListItem> _result = new ArrayList<SpeakerListItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final SpeakerListItem _item;
              final String _tmpSpeaker_uuid;
              _tmpSpeaker_uuid = cursor.getString(_cursorIndexOfSpeakerUuid);
              final String _tmpSpeaker_name;
              _tmpSpeaker_name = cursor.getString(_cursorIndexOfSpeakerName);
              final String _tmpSpeaker_position;
              _tmpSpeaker_position = cursor.getString(_cursorIndexOfSpeakerPosition);
              final String _tmpPhoto_url;
              _tmpPhoto_url = cursor.getString(_cursorIndexOfPhotoUrl);
              final int _tmpPhoto_height;
              _tmpPhoto_height = cursor.getInt(_cursorIndexOfPhotoHeight);
              final int _tmpPhoto_width;
              _tmpPhoto_width = cursor.getInt(_cursorIndexOfPhotoWidth);
              // Built through the constructor rather than setters; the argument order must match
              // SpeakerListItem's constructor, not the SELECT order.
              _item = new SpeakerListItem(_tmpSpeaker_uuid,_tmpSpeaker_name,_tmpSpeaker_position,_tmpPhoto_url,_tmpPhoto_height,_tmpPhoto_width);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Emits the full detail of one speaker: speaker row, photo, company and contact list. The
   * Callable reruns whenever any listed table changes.
   */
  @Override
  public Flowable<SpeakerDetail> getSpeakerById(String speakerUuid) {
    // Both joins are inner joins, so a speaker with no photo or no company row yields no row at
    // all and the Callable returns null.
    final String _sql = "select * from speakers inner join photos on speaker_uuid = join_uuid inner join companies on speaker_company_uuid = companies.uuid where speaker_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (speakerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, speakerUuid);
    }
    // Contacts are listed although the SQL does not select from them, because the contact list is
    // loaded separately and must refresh when contacts change.
    return RxRoom.createFlowable(__db, new String[]{"contacts","speakers","photos","companies"}, new Callable<SpeakerDetail>() {
      @Override
      @SuppressWarnings("SuspiciousMethodCalls")
      public SpeakerDetail call() throws Exception {
        // The true flag is passed here, where the cursor is walked twice: first to collect keys,
        // then to build the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfSpeakerUuid = _cursor.getColumnIndexOrThrow("speaker_uuid");
          final int _cursorIndexOfSpeakerWeight = _cursor.getColumnIndexOrThrow("speaker_weight");
          final int _cursorIndexOfSpeakerName = _cursor.getColumnIndexOrThrow("speaker_name");
          final int _cursorIndexOfSpeakerBio = _cursor.getColumnIndexOrThrow("speaker_bio");
          final int _cursorIndexOfSpeakerPosition = _cursor.getColumnIndexOrThrow("speaker_position");
          final int _cursorIndexOfSpeakerTags = _cursor.getColumnIndexOrThrow("speaker_tags");
          final int _cursorIndexOfSpeakerCompanyUuid = _cursor.getColumnIndexOrThrow("speaker_company_uuid");
          final int _cursorIndexOfJoinUuid = _cursor.getColumnIndexOrThrow("join_uuid");
          final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
          final int _cursorIndexOfPhotoHeight = _cursor.getColumnIndexOrThrow("photo_height");
          final int _cursorIndexOfPhotoWidth = _cursor.getColumnIndexOrThrow("photo_width");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
          final int _cursorIndexOfLogoHeight = _cursor.getColumnIndexOrThrow("logo_height");
          final int _cursorIndexOfLogoWidth = _cursor.getColumnIndexOrThrow("logo_width");
          // First pass: maps every distinct speaker_uuid in the result to an empty list, which the
          // helper then fills with matching contacts.
          final ArrayMap<String, ArrayList<ContactTable>> _collectionContacts = new ArrayMap<String, ArrayList<ContactTable>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfSpeakerUuid);
            ArrayList<ContactTable> _tmpContactsCollection = _collectionContacts.get(_tmpKey);
            if (_tmpContactsCollection == null) {
              _tmpContactsCollection = new ArrayList<ContactTable>();
              _collectionContacts.put(_tmpKey, _tmpContactsCollection);
            }
          }
          // Rewinds to before the first row after the key pass, leaving the cursor in its starting
          // state for the build step.
          _cursor.moveToPosition(-1);
          // Fills the lists in _collectionContacts in place through one IN query per batch of
          // keys.
          __fetchRelationshipcontactsAscomExampleRepositoryDatasourceStorageContactTable(_collectionContacts);
          final SpeakerDetail _result;
          // Only the first row becomes a result. If the joins produce several rows, for example
          // several photos for one speaker, the later rows are ignored.
          if(_cursor.moveToFirst()) {
            final SpeakerTable _tmpSpeaker;
            // An embedded object is set to null only when every one of its columns is NULL. One
            // non-null column is enough to build it, with other NULL strings left null.
            if (! (_cursor.isNull(_cursorIndexOfSpeakerUuid) && _cursor.isNull(_cursorIndexOfSpeakerWeight) && _cursor.isNull(_cursorIndexOfSpeakerName) && _cursor.isNull(_cursorIndexOfSpeakerBio) && _cursor.isNull(_cursorIndexOfSpeakerPosition) && _cursor.isNull(_cursorIndexOfSpeakerTags) && _cursor.isNull(_cursorIndexOfSpeakerCompanyUuid))) {
              final String _tmpSpeaker_uuid;
              _tmpSpeaker_uuid = _cursor.getString(_cursorIndexOfSpeakerUuid);
              final Integer _tmpSpeaker_weight;
              // Weight is read as a nullable Integer so that a NULL column is not turned into 0,
              // unlike the getInt reads of photo and logo sizes below.
              if (_cursor.isNull(_cursorIndexOfSpeakerWeight)) {
                _tmpSpeaker_weight = null;
              } else {
                _tmpSpeaker_weight = _cursor.getInt(_cursorIndexOfSpeakerWeight);
              }
              final String _tmpSpeaker_name;
              _tmpSpeaker_name = _cursor.getString(_cursorIndexOfSpeakerName);
              final String _tmpSpeaker_bio;
              _tmpSpeaker_bio = _cursor.getString(_cursorIndexOfSpeakerBio);
              final String _tmpSpeaker_position;
              _tmpSpeaker_position = _cursor.getString(_cursorIndexOfSpeakerPosition);
              final String _tmpSpeaker_tags;
              _tmpSpeaker_tags = _cursor.getString(_cursorIndexOfSpeakerTags);
              final String _tmpSpeaker_company_uuid;
              _tmpSpeaker_company_uuid = _cursor.getString(_cursorIndexOfSpeakerCompanyUuid);
              _tmpSpeaker = new SpeakerTable(_tmpSpeaker_uuid,_tmpSpeaker_weight,_tmpSpeaker_name,_tmpSpeaker_bio,_tmpSpeaker_position,_tmpSpeaker_tags,_tmpSpeaker_company_uuid);
            }  else  {
              _tmpSpeaker = null;
            }
            final PhotoTable _tmpPhotos;
            // Same all-columns-NULL rule for the photo. With the inner join in this query the
            // photo columns are present whenever a row exists.
            if (! (_cursor.isNull(_cursorIndexOfJoinUuid) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoHeight) && _cursor.isNull(_cursorIndexOfPhotoWidth))) {
              final String _tmpJoin_uuid;
              _tmpJoin_uuid = _cursor.getString(_cursorIndexOfJoinUuid);
              final String _tmpPhoto_url;
              _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl);
              final int _tmpPhoto_height;
              _tmpPhoto_height = _cursor.getInt(_cursorIndexOfPhotoHeight);
              final int _tmpPhoto_width;
              _tmpPhoto_width = _cursor.getInt(_cursorIndexOfPhotoWidth);
              _tmpPhotos = new PhotoTable(_tmpJoin_uuid,_tmpPhoto_url,_tmpPhoto_height,_tmpPhoto_width);
            }  else  {
              _tmpPhotos = null;
            }
            final CompanyTable _tmpCompany;
            // Company columns are read by their plain names (uuid, name, url), which stay
            // unambiguous because the speakers and photos columns carry prefixes.
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfLogoHeight) && _cursor.isNull(_cursorIndexOfLogoWidth))) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final String _tmpLogo_url;
              _tmpLogo_url = _cursor.getString(_cursorIndexOfLogoUrl);
              final int _tmpLogo_height;
              _tmpLogo_height = _cursor.getInt(_cursorIndexOfLogoHeight);
              final int _tmpLogo_width;
              _tmpLogo_width = _cursor.getInt(_cursorIndexOfLogoWidth);
              _tmpCompany = new CompanyTable(_tmpUuid,_tmpName,_tmpUrl,_tmpLogo_url,_tmpLogo_height,_tmpLogo_width);
            }  else  {
              _tmpCompany = null;
            }
            final ArrayList<ContactTable> _tmpContactsCollection_1;
            final String _tmpKey_1;
            // Looks up the contacts by the same speaker_uuid key used in the first pass, so the
            // list built by the helper is the one attached.
            _tmpKey_1 = _cursor.getString(_cursorIndexOfSpeakerUuid);
            _tmpContactsCollection_1 = _collectionContacts.get(_tmpKey_1);
            final ArrayList<ContactTable> _tmpContacts;
            if(_tmpContactsCollection_1 != null) {
              _tmpContacts = _tmpContactsCollection_1;
            } else {
              // A fresh empty list replaces a missing map entry, so SpeakerDetail never receives a
              // null contact list.
              _tmpContacts = new ArrayList<ContactTable>();
            }
            _result = new SpeakerDetail(_tmpSpeaker,_tmpPhotos,_tmpCompany,_tmpContacts);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays bound and reusable for every rerun, so it goes back to the pool only when
      // this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists visible rooms as tabs. Rows whose stored hidden flag is 0 are kept and sorted by
   * ascending weight; rooms with equal weight come back in no fixed order.
   */
  @Override
  public LiveData<List<HallTabItem>> getRooms() {
    final String _sql = "select room_uuid, room_title, room_weight from rooms where room_is_hidden = 0 order by room_weight asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Computes on Room's query executor, never on the observing thread, and recomputes after
    // invalidate().
    return new ComputableLiveData<List<HallTabItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HallTabItem> compute() {
        // The observer is created on the first compute and kept in a field, because the tracker
        // holds it only weakly; the field keeps the registration alive exactly as long as this
        // LiveData is reachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("rooms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the value stale; ComputableLiveData then runs compute again on the executor
              // and posts the new list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfRoomUuid = _cursor.getColumnIndexOrThrow("room_uuid");
          final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
          final int _cursorIndexOfRoomWeight = _cursor.getColumnIndexOrThrow("room_weight");
          final List<HallTabItem> _result = new ArrayList<HallTabItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HallTabItem _item;
            final String _tmpRoom_uuid;
            _tmpRoom_uuid = _cursor.getString(_cursorIndexOfRoomUuid);
            final String _tmpRoom_title;
            _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
            final int _tmpRoom_weight;
            _tmpRoom_weight = _cursor.getInt(_cursorIndexOfRoomWeight);
            // HallTabItem takes the title first and the uuid second, the reverse of the SELECT
            // order.
            _item = new HallTabItem(_tmpRoom_title,_tmpRoom_uuid,_tmpRoom_weight);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns all tags as an array that is rebuilt whenever the tags table changes. No ORDER BY is
   * given, so the order is whatever SQLite returns.
   */
  @Override
  public LiveData<TagItem[]> getTags() {
    final String _sql = "select tag_uuid, tag_name from tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<TagItem[]>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TagItem[] compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tags") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTagUuid = _cursor.getColumnIndexOrThrow("tag_uuid");
          final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tag_name");
          // Sized from the cursor count and filled by position. An empty table yields a
          // zero-length array, not null.
          final TagItem[] _result = new TagItem[_cursor.getCount()];
          int _index = 0;
          while(_cursor.moveToNext()) {
            final TagItem _item;
            _item = new TagItem();
            final String _tmpTag_uuid;
            _tmpTag_uuid = _cursor.getString(_cursorIndexOfTagUuid);
            _item.setTag_uuid(_tmpTag_uuid);
            final String _tmpTag_name;
            _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
            _item.setTag_name(_tmpTag_name);
            _result[_index] = _item;
            _index++;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Lists the events of one room by start time. Events whose room row is missing are dropped by
   * the inner join, and hidden rooms are not filtered here; each item reports its room_is_hidden
   * flag instead.
   */
  @Override
  public LiveData<List<EventItem>> getEventsForRoom(String room_uuid) {
    final String _sql = "select event_uuid, event_name, event_start, event_end, event_tags, room_title, room_is_hidden, event_description, event_is_special from events inner join rooms on event_room = room_uuid where event_room = ? order by event_start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (room_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, room_uuid);
    }
    return new ComputableLiveData<List<EventItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EventItem> compute() {
        if (_observer == null) {
          // Watches rooms as well as events, because room_title and room_is_hidden come from the
          // joined room row.
          _observer = new InvalidationTracker.Observer("events","rooms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfEventUuid = _cursor.getColumnIndexOrThrow("event_uuid");
          final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
          final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("event_start");
          final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("event_end");
          final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
          final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
          final int _cursorIndexOfRoomIsHidden = _cursor.getColumnIndexOrThrow("room_is_hidden");
          final int _cursorIndexOfEventDescription = _cursor.getColumnIndexOrThrow("event_description");
          final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
          final List<EventItem> _result = new ArrayList<EventItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventItem _item;
            final String _tmpEvent_uuid;
            _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
            _item = new EventItem(_tmpEvent_uuid);
            final String _tmpEvent_name;
            _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
            _item.setEvent_name(_tmpEvent_name);
            final long _tmp;
            // The stored long is read with getLong and passed to the date converter, reversing the
            // conversion done by the event adapter on insert.
            _tmp = _cursor.getLong(_cursorIndexOfEventStart);
            final Date _tmpEvent_start;
            _tmpEvent_start = dateTypeConverter.toDate(_tmp);
            _item.setEvent_start(_tmpEvent_start);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
            final Date _tmpEvent_end;
            _tmpEvent_end = dateTypeConverter.toDate(_tmp_1);
            _item.setEvent_end(_tmpEvent_end);
            final TagItem[] _tmpEvent_tags;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEventTags);
            // event_tags is stored as text and expanded into a TagItem array here.
            _tmpEvent_tags = tagsConverter.toTagArray(_tmp_2);
            _item.setEvent_tags(_tmpEvent_tags);
            final String _tmpRoom_title;
            _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
            _item.setRoom_title(_tmpRoom_title);
            final boolean _tmpRoom_is_hidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRoomIsHidden);
            // Stored ints come back as booleans through the same converter that wrote them.
            _tmpRoom_is_hidden = booleanConverter.toBoolean(_tmp_3);
            _item.setRoom_is_hidden(_tmpRoom_is_hidden);
            final String _tmpEvent_description;
            _tmpEvent_description = _cursor.getString(_cursorIndexOfEventDescription);
            _item.setEvent_description(_tmpEvent_description);
            final boolean _tmpEvent_is_special;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
            _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_4);
            _item.setEvent_is_special(_tmpEvent_is_special);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Builds the schedule grid: every slot appears, because all joins are LEFT JOINs. A slot with no
   * event gets null event name, colors, photo and room title.
   */
  @Override
  public LiveData<List<SlotItem>> getSlots() {
    final String _sql = "select slot_uuid, slot_start, slot_end, slot_event_uuid, slot_is_mutable, event_name, event_tags, event_is_special, event_fgColor, event_bgColor, photo_url, room_title from slots left join events on slot_event_uuid = event_uuid left join rooms on event_room = room_uuid left join photos on slot_event_uuid = join_uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SlotItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SlotItem> compute() {
        if (_observer == null) {
          // Four tables feed this query, so assigning an event, editing an event, renaming a room
          // or replacing a photo each triggers a recompute.
          _observer = new InvalidationTracker.Observer("slots","events","rooms","photos") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfSlotUuid = _cursor.getColumnIndexOrThrow("slot_uuid");
          final int _cursorIndexOfSlotStart = _cursor.getColumnIndexOrThrow("slot_start");
          final int _cursorIndexOfSlotEnd = _cursor.getColumnIndexOrThrow("slot_end");
          final int _cursorIndexOfSlotEventUuid = _cursor.getColumnIndexOrThrow("slot_event_uuid");
          final int _cursorIndexOfSlotIsMutable = _cursor.getColumnIndexOrThrow("slot_is_mutable");
          final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
          final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
          final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
          final int _cursorIndexOfEventFgColor = _cursor.getColumnIndexOrThrow("event_fgColor");
          final int _cursorIndexOfEventBgColor = _cursor.getColumnIndexOrThrow("event_bgColor");
          // The photo is matched on the slot's event uuid, so it is the event's photo, not a
          // speaker's.
          final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
          final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
          final List<SlotItem> _result = new ArrayList<SlotItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SlotItem _item;
            _item = new SlotItem();
            final String _tmpSlot_uuid;
            _tmpSlot_uuid = _cursor.getString(_cursorIndexOfSlotUuid);
            _item.setSlot_uuid(_tmpSlot_uuid);
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfSlotStart);
            final Date _tmpSlot_start;
            _tmpSlot_start = dateTypeConverter.toDate(_tmp);
            _item.setSlot_start(_tmpSlot_start);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfSlotEnd);
            final Date _tmpSlot_end;
            _tmpSlot_end = dateTypeConverter.toDate(_tmp_1);
            _item.setSlot_end(_tmpSlot_end);
            final String _tmpSlot_event_uuid;
            _tmpSlot_event_uuid = _cursor.getString(_cursorIndexOfSlotEventUuid);
            _item.setSlot_event_uuid(_tmpSlot_event_uuid);
            final boolean _tmpSlot_is_mutable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSlotIsMutable);
            // For an empty slot the event columns are NULL, and getInt returns 0 for NULL, so the
            // converter receives 0 for event_is_special.
            _tmpSlot_is_mutable = booleanConverter.toBoolean(_tmp_2);
            _item.setSlot_is_mutable(_tmpSlot_is_mutable);
            final String _tmpEvent_name;
            _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
            _item.setEvent_name(_tmpEvent_name);
            final TagItem[] _tmpEvent_tags;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfEventTags);
            _tmpEvent_tags = tagsConverter.toTagArray(_tmp_3);
            _item.setEvent_tags(_tmpEvent_tags);
            final boolean _tmpEvent_is_special;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
            _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_4);
            _item.setEvent_is_special(_tmpEvent_is_special);
            final String _tmpEvent_fgColor;
            _tmpEvent_fgColor = _cursor.getString(_cursorIndexOfEventFgColor);
            _item.setEvent_fgColor(_tmpEvent_fgColor);
            final String _tmpEvent_bgColor;
            _tmpEvent_bgColor = _cursor.getString(_cursorIndexOfEventBgColor);
            _item.setEvent_bgColor(_tmpEvent_bgColor);
            final String _tmpPhoto_url;
            _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl);
            _item.setPhoto_url(_tmpPhoto_url);
            final String _tmpRoom_title;
            _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
            _item.setRoom_title(_tmpRoom_title);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observes one event by uuid. The value is null when no row matches, including when the event's
   * room row is missing.
   */
  @Override
  public LiveData<EventItem> getEventWithId(String eventUuid) {
    final String _sql = "select event_uuid, event_name, event_start, event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description from events inner join rooms on event_room = room_uuid where event_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventUuid);
    }
    return new ComputableLiveData<EventItem>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected EventItem compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("events","rooms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfEventUuid = _cursor.getColumnIndexOrThrow("event_uuid");
          final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
          final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("event_start");
          final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("event_end");
          final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
          final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
          final int _cursorIndexOfRoomIsHidden = _cursor.getColumnIndexOrThrow("room_is_hidden");
          final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
          final int _cursorIndexOfEventDescription = _cursor.getColumnIndexOrThrow("event_description");
          final EventItem _result;
          // Only the first row is read; event_uuid is expected to pick at most one event.
          if(_cursor.moveToFirst()) {
            final String _tmpEvent_uuid;
            _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
            _result = new EventItem(_tmpEvent_uuid);
            final String _tmpEvent_name;
            _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
            _result.setEvent_name(_tmpEvent_name);
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfEventStart);
            final Date _tmpEvent_start;
            _tmpEvent_start = dateTypeConverter.toDate(_tmp);
            _result.setEvent_start(_tmpEvent_start);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
            final Date _tmpEvent_end;
            _tmpEvent_end = dateTypeConverter.toDate(_tmp_1);
            _result.setEvent_end(_tmpEvent_end);
            final TagItem[] _tmpEvent_tags;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEventTags);
            _tmpEvent_tags = tagsConverter.toTagArray(_tmp_2);
            _result.setEvent_tags(_tmpEvent_tags);
            final String _tmpRoom_title;
            _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
            _result.setRoom_title(_tmpRoom_title);
            final boolean _tmpRoom_is_hidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRoomIsHidden);
            _tmpRoom_is_hidden = booleanConverter.toBoolean(_tmp_3);
            _result.setRoom_is_hidden(_tmpRoom_is_hidden);
            final boolean _tmpEvent_is_special;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
            _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_4);
            _result.setEvent_is_special(_tmpEvent_is_special);
            final String _tmpEvent_description;
            _tmpEvent_description = _cursor.getString(_cursorIndexOfEventDescription);
            _result.setEvent_description(_tmpEvent_description);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs on the calling thread and returns at once; Room refuses such a query on the main thread
   * unless the database allows it.
   */
  @Override
  public List<EventItem> getEventsListWithId(List<String> eventUuid) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select event_uuid, event_name, event_start, event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description from events inner join rooms on event_room = room_uuid where event_uuid in (");
    // The placeholder count follows the list size. Example: three uuids give in (?,?,?). An empty
    // list gives in (), which SQLite accepts and which matches nothing, so the result is empty.
    final int _inputSize = eventUuid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in iteration order starting at 1; a null element binds NULL, which matches no row.
    for (String _item : eventUuid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEventUuid = _cursor.getColumnIndexOrThrow("event_uuid");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
      final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("event_start");
      final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("event_end");
      final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
      final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
      final int _cursorIndexOfRoomIsHidden = _cursor.getColumnIndexOrThrow("room_is_hidden");
      final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
      final int _cursorIndexOfEventDescription = _cursor.getColumnIndexOrThrow("event_description");
      // Rows come back in no set order, since the SQL has no ORDER BY; callers should not rely on
      // the input order.
      final List<EventItem> _result = new ArrayList<EventItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventItem _item_1;
        final String _tmpEvent_uuid;
        _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
        _item_1 = new EventItem(_tmpEvent_uuid);
        final String _tmpEvent_name;
        _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
        _item_1.setEvent_name(_tmpEvent_name);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfEventStart);
        final Date _tmpEvent_start;
        _tmpEvent_start = dateTypeConverter.toDate(_tmp);
        _item_1.setEvent_start(_tmpEvent_start);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
        final Date _tmpEvent_end;
        _tmpEvent_end = dateTypeConverter.toDate(_tmp_1);
        _item_1.setEvent_end(_tmpEvent_end);
        final TagItem[] _tmpEvent_tags;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEventTags);
        _tmpEvent_tags = tagsConverter.toTagArray(_tmp_2);
        _item_1.setEvent_tags(_tmpEvent_tags);
        final String _tmpRoom_title;
        _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
        _item_1.setRoom_title(_tmpRoom_title);
        final boolean _tmpRoom_is_hidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRoomIsHidden);
        _tmpRoom_is_hidden = booleanConverter.toBoolean(_tmp_3);
        _item_1.setRoom_is_hidden(_tmpRoom_is_hidden);
        final boolean _tmpEvent_is_special;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
        _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_4);
        _item_1.setEvent_is_special(_tmpEvent_is_special);
        final String _tmpEvent_description;
        _tmpEvent_description = _cursor.getString(_cursorIndexOfEventDescription);
        _item_1.setEvent_description(_tmpEvent_description);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The query is used once, so it returns to the pool right after the cursor closes, unlike
      // the observable reads that keep theirs until garbage collection.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a speaker's events by start time through the speakers_join_events link table. An event
   * linked to the speaker twice appears twice.
   */
  @Override
  public LiveData<List<EventItem>> getEventsOfSpeaker(String join_speaker_id) {
    final String _sql = "select event_uuid, event_name, event_start, event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description from events inner join rooms on event_room = room_uuid inner join speakers_join_events on join_event_id = event_uuid where join_speaker_id = ? order by event_start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (join_speaker_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, join_speaker_id);
    }
    return new ComputableLiveData<List<EventItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EventItem> compute() {
        if (_observer == null) {
          // Includes the link table, so adding or removing a speaker–event link refreshes the
          // list.
          _observer = new InvalidationTracker.Observer("events","rooms","speakers_join_events") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfEventUuid = _cursor.getColumnIndexOrThrow("event_uuid");
          final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
          final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("event_start");
          final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("event_end");
          final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
          final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
          final int _cursorIndexOfRoomIsHidden = _cursor.getColumnIndexOrThrow("room_is_hidden");
          final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
          final int _cursorIndexOfEventDescription = _cursor.getColumnIndexOrThrow("event_description");
          final List<EventItem> _result = new ArrayList<EventItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventItem _item;
            final String _tmpEvent_uuid;
            _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
            _item = new EventItem(_tmpEvent_uuid);
            final String _tmpEvent_name;
            _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
            _item.setEvent_name(_tmpEvent_name);
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfEventStart);
            final Date _tmpEvent_start;
            _tmpEvent_start = dateTypeConverter.toDate(_tmp);
            _item.setEvent_start(_tmpEvent_start);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
            final Date _tmpEvent_end;
            _tmpEvent_end = dateTypeConverter.toDate(_tmp_1);
            _item.setEvent_end(_tmpEvent_end);
            final TagItem[] _tmpEvent_tags;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEventTags);
            _tmpEvent_tags = tagsConverter.toTagArray(_tmp_2);
            _item.setEvent_tags(_tmpEvent_tags);
            final String _tmpRoom_title;
            _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
            _item.setRoom_title(_tmpRoom_title);
            final boolean _tmpRoom_is_hidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRoomIsHidden);
            _tmpRoom_is_hidden = booleanConverter.toBoolean(_tmp_3);
            _item.setRoom_is_hidden(_tmpRoom_is_hidden);
            final boolean _tmpEvent_is_special;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
            _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_4);
            _item.setEvent_is_special(_tmpEvent_is_special);
            final String _tmpEvent_description;
            _tmpEvent_description = _cursor.getString(_cursorIndexOfEventDescription);
            _item.setEvent_description(_tmpEvent_description);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Paged list of the speakers linked to one event. The event id is bound once into the shared
   * query, so every data source from this factory pages the same event.
   */
  @Override
  public DataSource.Factory<Integer, SpeakerListItem> getSpeakersOfEvent(String join_event_id) {
    final String _sql = "select speaker_uuid, speaker_name, speaker_position, speaker_tags, photo_url, photo_height, photo_width from speakers inner join photos on speaker_uuid = join_uuid inner join speakers_join_events on  speaker_uuid =  join_speaker_id where join_event_id = ?  order by speaker_uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (join_event_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, join_event_id);
    }
    return new DataSource.Factory<Integer, SpeakerListItem>() {
      @Override
      public LimitOffsetDataSource<SpeakerListItem> create() {
        // Invalidates on the link table as well, so changing an event's speaker links starts a new
        // paging generation.
        return new LimitOffsetDataSource<SpeakerListItem>(__db, _statement, false, "speakers","photos","speakers_join_events") {
          @Override
          protected List<SpeakerListItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfSpeakerUuid = cursor.getColumnIndexOrThrow("speaker_uuid");
            final int _cursorIndexOfSpeakerName = cursor.getColumnIndexOrThrow("speaker_name");
            final int _cursorIndexOfSpeakerPosition = cursor.getColumnIndexOrThrow("speaker_position");
            final int _cursorIndexOfPhotoUrl = cursor.getColumnIndexOrThrow("photo_url");
            final int _cursorIndexOfPhotoHeight = cursor.getColumnIndexOrThrow("photo_height");
            final int _cursorIndexOfPhotoWidth = cursor.getColumnIndexOrThrow("photo_width");
            final List<SpeakerListItem> _result = new ArrayList<SpeakerListItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final SpeakerListItem _item;
              final String _tmpSpeaker_uuid;
              _tmpSpeaker_uuid = cursor.getString(_cursorIndexOfSpeakerUuid);
              final String _tmpSpeaker_name;
              _tmpSpeaker_name = cursor.getString(_cursorIndexOfSpeakerName);
              final String _tmpSpeaker_position;
              _tmpSpeaker_position = cursor.getString(_cursorIndexOfSpeakerPosition);
              final String _tmpPhoto_url;
              _tmpPhoto_url = cursor.getString(_cursorIndexOfPhotoUrl);
              final int _tmpPhoto_height;
              _tmpPhoto_height = cursor.getInt(_cursorIndexOfPhotoHeight);
              final int _tmpPhoto_width;
              _tmpPhoto_width = cursor.getInt(_cursorIndexOfPhotoWidth);
              _item = new SpeakerListItem(_tmpSpeaker_uuid,_tmpSpeaker_name,_tmpSpeaker_position,_tmpPhoto_url,_tmpPhoto_height,_tmpPhoto_width);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Emits the events that start exactly at slotTime, across all rooms. Times are compared as
   * converted longs, so an event starting even one unit later does not match.
   */
  @Override
  public Flowable<List<EventItem>> getEventsForTime(Date slotTime) {
    final String _sql = "select event_uuid, event_name, event_start,event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description from events inner join rooms on event_room = room_uuid where event_start = ? order by event_start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final long _tmp;
    // The argument goes through the same converter as stored event_start, which is what lets =
    // match.
    _tmp = dateTypeConverter.toLong(slotTime);
    _statement.bindLong(_argIndex, _tmp);
    // The Callable reruns on every change to events or rooms and emits the fresh list.
    return RxRoom.createFlowable(__db, new String[]{"events","rooms"}, new Callable<List<EventItem>>() {
      @Override
      public List<EventItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfEventUuid = _cursor.getColumnIndexOrThrow("event_uuid");
          final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
          final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("event_start");
          final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("event_end");
          final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
          final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
          final int _cursorIndexOfRoomIsHidden = _cursor.getColumnIndexOrThrow("room_is_hidden");
          final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
          final int _cursorIndexOfEventDescription = _cursor.getColumnIndexOrThrow("event_description");
          final List<EventItem> _result = new ArrayList<EventItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventItem _item;
            final String _tmpEvent_uuid;
            _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
            _item = new EventItem(_tmpEvent_uuid);
            final String _tmpEvent_name;
            _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
            _item.setEvent_name(_tmpEvent_name);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEventStart);
            final Date _tmpEvent_start;
            _tmpEvent_start = dateTypeConverter.toDate(_tmp_1);
            _item.setEvent_start(_tmpEvent_start);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfEventEnd);
            final Date _tmpEvent_end;
            _tmpEvent_end = dateTypeConverter.toDate(_tmp_2);
            _item.setEvent_end(_tmpEvent_end);
            final TagItem[] _tmpEvent_tags;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfEventTags);
            _tmpEvent_tags = tagsConverter.toTagArray(_tmp_3);
            _item.setEvent_tags(_tmpEvent_tags);
            final String _tmpRoom_title;
            _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
            _item.setRoom_title(_tmpRoom_title);
            final boolean _tmpRoom_is_hidden;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRoomIsHidden);
            _tmpRoom_is_hidden = booleanConverter.toBoolean(_tmp_4);
            _item.setRoom_is_hidden(_tmpRoom_is_hidden);
            final boolean _tmpEvent_is_special;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
            _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_5);
            _item.setEvent_is_special(_tmpEvent_is_special);
            final String _tmpEvent_description;
            _tmpEvent_description = _cursor.getString(_cursorIndexOfEventDescription);
            _item.setEvent_description(_tmpEvent_description);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous lookup of the event in one room that starts at startTime. Returns the first match
   * or null; with no ORDER BY, which one comes first among several matches is not defined.
   */
  @Override
  public String getEventIdForTimeInRoom(Date startTime, String roomId) {
    final String _sql = "select event_uuid from events where event_start = ? and event_room = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final long _tmp;
    _tmp = dateTypeConverter.toLong(startTime);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The single selected column sits at index 0, so no name lookup is needed.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits a slot's start time, re-querying whenever the slots table changes.
   */
  @Override
  public Flowable<Date> getSlotTimeById(String slotUUID) {
    final String _sql = "select slot_start from slots where slot_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (slotUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slotUUID);
    }
    return RxRoom.createFlowable(__db, new String[]{"slots"}, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Date _result;
          // No row leaves the result null. A NULL slot_start would be read as 0 by getLong and
          // converted like any other value.
          if(_cursor.moveToFirst()) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = dateTypeConverter.toDate(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the slot whose start equals slotTime, for pairing an event with the slot at its start
   * time. Several slots with the same start yield only the first.
   */
  @Override
  public LiveData<SimpleSlot> getCorrespondingSlotByEventStart(Date slotTime) {
    final String _sql = "select slot_uuid, slot_start, slot_event_uuid, slot_is_mutable from slots where slot_start = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final long _tmp;
    _tmp = dateTypeConverter.toLong(slotTime);
    _statement.bindLong(_argIndex, _tmp);
    return new ComputableLiveData<SimpleSlot>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected SimpleSlot compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("slots") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfSlotUuid = _cursor.getColumnIndexOrThrow("slot_uuid");
          final int _cursorIndexOfSlotEventUuid = _cursor.getColumnIndexOrThrow("slot_event_uuid");
          final int _cursorIndexOfSlotIsMutable = _cursor.getColumnIndexOrThrow("slot_is_mutable");
          final SimpleSlot _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSlot_uuid;
            _tmpSlot_uuid = _cursor.getString(_cursorIndexOfSlotUuid);
            final String _tmpSlot_event_uuid;
            _tmpSlot_event_uuid = _cursor.getString(_cursorIndexOfSlotEventUuid);
            final boolean _tmpSlot_is_mutable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSlotIsMutable);
            _tmpSlot_is_mutable = booleanConverter.toBoolean(_tmp_1);
            _result = new SimpleSlot(_tmpSlot_uuid,_tmpSlot_event_uuid,_tmpSlot_is_mutable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Pairs an event with the slot that starts at the same moment, through the join on event_start =
   * slot_start. If no slot starts then, the inner join yields no row and the value is null.
   */
  @Override
  public LiveData<EventWithSlot> getEventInfoWithCorrespondingSlot(String eventUuid) {
    final String _sql = "select event_uuid, event_name, event_start, event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description, slot_uuid, slot_event_uuid, slot_is_mutable from events inner join rooms on event_room = room_uuid inner join slots on event_start = slot_start where event_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventUuid);
    }
    return new ComputableLiveData<EventWithSlot>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected EventWithSlot compute() {
        if (_observer == null) {
          // Slots are watched too, so assigning or clearing the slot's event updates the pair.
          _observer = new InvalidationTracker.Observer("events","rooms","slots") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfEventUuid = _cursor.getColumnIndexOrThrow("event_uuid");
          final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
          final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("event_start");
          final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("event_end");
          final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
          final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
          final int _cursorIndexOfRoomIsHidden = _cursor.getColumnIndexOrThrow("room_is_hidden");
          final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
          final int _cursorIndexOfEventDescription = _cursor.getColumnIndexOrThrow("event_description");
          final int _cursorIndexOfSlotUuid = _cursor.getColumnIndexOrThrow("slot_uuid");
          final int _cursorIndexOfSlotEventUuid = _cursor.getColumnIndexOrThrow("slot_event_uuid");
          final int _cursorIndexOfSlotIsMutable = _cursor.getColumnIndexOrThrow("slot_is_mutable");
          final EventWithSlot _result;
          if(_cursor.moveToFirst()) {
            final EventItem _tmpEvent;
            // The event is left null only if all nine of its columns are NULL. Because event_uuid
            // matched the WHERE clause, a returned row always builds it.
            if (! (_cursor.isNull(_cursorIndexOfEventUuid) && _cursor.isNull(_cursorIndexOfEventName) && _cursor.isNull(_cursorIndexOfEventStart) && _cursor.isNull(_cursorIndexOfEventEnd) && _cursor.isNull(_cursorIndexOfEventTags) && _cursor.isNull(_cursorIndexOfRoomTitle) && _cursor.isNull(_cursorIndexOfRoomIsHidden) && _cursor.isNull(_cursorIndexOfEventIsSpecial) && _cursor.isNull(_cursorIndexOfEventDescription))) {
              final String _tmpEvent_uuid;
              _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
              _tmpEvent = new EventItem(_tmpEvent_uuid);
              final String _tmpEvent_name;
              _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
              _tmpEvent.setEvent_name(_tmpEvent_name);
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfEventStart);
              final Date _tmpEvent_start;
              _tmpEvent_start = dateTypeConverter.toDate(_tmp);
              _tmpEvent.setEvent_start(_tmpEvent_start);
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
              final Date _tmpEvent_end;
              _tmpEvent_end = dateTypeConverter.toDate(_tmp_1);
              _tmpEvent.setEvent_end(_tmpEvent_end);
              final TagItem[] _tmpEvent_tags;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfEventTags);
              _tmpEvent_tags = tagsConverter.toTagArray(_tmp_2);
              _tmpEvent.setEvent_tags(_tmpEvent_tags);
              final String _tmpRoom_title;
              _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
              _tmpEvent.setRoom_title(_tmpRoom_title);
              final boolean _tmpRoom_is_hidden;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRoomIsHidden);
              _tmpRoom_is_hidden = booleanConverter.toBoolean(_tmp_3);
              _tmpEvent.setRoom_is_hidden(_tmpRoom_is_hidden);
              final boolean _tmpEvent_is_special;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
              _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_4);
              _tmpEvent.setEvent_is_special(_tmpEvent_is_special);
              final String _tmpEvent_description;
              _tmpEvent_description = _cursor.getString(_cursorIndexOfEventDescription);
              _tmpEvent.setEvent_description(_tmpEvent_description);
            }  else  {
              _tmpEvent = null;
            }
            final SimpleSlot _tmpSlot;
            // The slot part follows the same all-NULL rule, over its three columns.
            if (! (_cursor.isNull(_cursorIndexOfSlotUuid) && _cursor.isNull(_cursorIndexOfSlotEventUuid) && _cursor.isNull(_cursorIndexOfSlotIsMutable))) {
              final String _tmpSlot_uuid;
              _tmpSlot_uuid = _cursor.getString(_cursorIndexOfSlotUuid);
              final String _tmpSlot_event_uuid;
              _tmpSlot_event_uuid = _cursor.getString(_cursorIndexOfSlotEventUuid);
              final boolean _tmpSlot_is_mutable;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSlotIsMutable);
              _tmpSlot_is_mutable = booleanConverter.toBoolean(_tmp_5);
              _tmpSlot = new SimpleSlot(_tmpSlot_uuid,_tmpSlot_event_uuid,_tmpSlot_is_mutable);
            }  else  {
              _tmpSlot = null;
            }
            _result = new EventWithSlot(_tmpEvent,_tmpSlot);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous search by tags with SQL LIKE. The argument is bound verbatim as the pattern, so
   * callers must add the wildcards themselves; for example, %abc% matches any event_tags text
   * containing abc, while abc matches only text equal to it, ignoring ASCII case.
   */
  @Override
  public List<EventItem> getEventsByQueryTags(String query_tags) {
    final String _sql = "select event_uuid, event_name, event_start, event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description from events inner join rooms on event_room = room_uuid where event_tags like ? order by event_start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, and LIKE NULL is never true, so the result is empty.
    if (query_tags == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query_tags);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEventUuid = _cursor.getColumnIndexOrThrow("event_uuid");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
      final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("event_start");
      final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("event_end");
      final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
      final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
      final int _cursorIndexOfRoomIsHidden = _cursor.getColumnIndexOrThrow("room_is_hidden");
      final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
      final int _cursorIndexOfEventDescription = _cursor.getColumnIndexOrThrow("event_description");
      final List<EventItem> _result = new ArrayList<EventItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventItem _item;
        final String _tmpEvent_uuid;
        _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
        _item = new EventItem(_tmpEvent_uuid);
        final String _tmpEvent_name;
        _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
        _item.setEvent_name(_tmpEvent_name);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfEventStart);
        final Date _tmpEvent_start;
        _tmpEvent_start = dateTypeConverter.toDate(_tmp);
        _item.setEvent_start(_tmpEvent_start);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
        final Date _tmpEvent_end;
        _tmpEvent_end = dateTypeConverter.toDate(_tmp_1);
        _item.setEvent_end(_tmpEvent_end);
        final TagItem[] _tmpEvent_tags;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEventTags);
        _tmpEvent_tags = tagsConverter.toTagArray(_tmp_2);
        _item.setEvent_tags(_tmpEvent_tags);
        final String _tmpRoom_title;
        _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
        _item.setRoom_title(_tmpRoom_title);
        final boolean _tmpRoom_is_hidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRoomIsHidden);
        _tmpRoom_is_hidden = booleanConverter.toBoolean(_tmp_3);
        _item.setRoom_is_hidden(_tmpRoom_is_hidden);
        final boolean _tmpEvent_is_special;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
        _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_4);
        _item.setEvent_is_special(_tmpEvent_is_special);
        final String _tmpEvent_description;
        _tmpEvent_description = _cursor.getString(_cursorIndexOfEventDescription);
        _item.setEvent_description(_tmpEvent_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous list of every event that has a room row, in no set order since no ORDER BY is
   * given.
   */
  @Override
  public List<EventItem> getAllEvents() {
    final String _sql = "select event_uuid, event_name, event_start, event_end, event_tags, room_title,room_is_hidden,  event_is_special, event_description from events inner join rooms on event_room = room_uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEventUuid = _cursor.getColumnIndexOrThrow("event_uuid");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("event_name");
      final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("event_start");
      final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("event_end");
      final int _cursorIndexOfEventTags = _cursor.getColumnIndexOrThrow("event_tags");
      final int _cursorIndexOfRoomTitle = _cursor.getColumnIndexOrThrow("room_title");
      final int _cursorIndexOfRoomIsHidden = _cursor.getColumnIndexOrThrow("room_is_hidden");
      final int _cursorIndexOfEventIsSpecial = _cursor.getColumnIndexOrThrow("event_is_special");
      final int _cursorIndexOfEventDescription = _cursor.getColumnIndexOrThrow("event_description");
      final List<EventItem> _result = new ArrayList<EventItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventItem _item;
        final String _tmpEvent_uuid;
        _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
        _item = new EventItem(_tmpEvent_uuid);
        final String _tmpEvent_name;
        _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
        _item.setEvent_name(_tmpEvent_name);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfEventStart);
        final Date _tmpEvent_start;
        _tmpEvent_start = dateTypeConverter.toDate(_tmp);
        _item.setEvent_start(_tmpEvent_start);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
        final Date _tmpEvent_end;
        _tmpEvent_end = dateTypeConverter.toDate(_tmp_1);
        _item.setEvent_end(_tmpEvent_end);
        final TagItem[] _tmpEvent_tags;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEventTags);
        _tmpEvent_tags = tagsConverter.toTagArray(_tmp_2);
        _item.setEvent_tags(_tmpEvent_tags);
        final String _tmpRoom_title;
        _tmpRoom_title = _cursor.getString(_cursorIndexOfRoomTitle);
        _item.setRoom_title(_tmpRoom_title);
        final boolean _tmpRoom_is_hidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRoomIsHidden);
        _tmpRoom_is_hidden = booleanConverter.toBoolean(_tmp_3);
        _item.setRoom_is_hidden(_tmpRoom_is_hidden);
        final boolean _tmpEvent_is_special;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEventIsSpecial);
        _tmpEvent_is_special = booleanConverter.toBoolean(_tmp_4);
        _item.setEvent_is_special(_tmpEvent_is_special);
        final String _tmpEvent_description;
        _tmpEvent_description = _cursor.getString(_cursorIndexOfEventDescription);
        _item.setEvent_description(_tmpEvent_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists main contacts with their photo and contact list. Contacts without a photo row are
   * dropped by the inner join, and the contact lists come from a second query per batch of keys.
   */
  @Override
  public LiveData<List<MainContactItem>> getMainContacts() {
    final String _sql = "select * from main_contacts inner join photos on photos.join_uuid = main_contacts.uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MainContactItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MainContactItem> compute() {
        if (_observer == null) {
          // The contacts table is watched because the attached contact lists are loaded from it,
          // although it is not in the main SQL.
          _observer = new InvalidationTracker.Observer("contacts","main_contacts","photos") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
          final int _cursorIndexOfPhotoHeight = _cursor.getColumnIndexOrThrow("photo_height");
          final int _cursorIndexOfPhotoWidth = _cursor.getColumnIndexOrThrow("photo_width");
          // First pass: one empty list per distinct main-contact uuid, filled in place by the
          // helper.
          final ArrayMap<String, ArrayList<ContactTable>> _collectionContacts = new ArrayMap<String, ArrayList<ContactTable>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfUuid);
            ArrayList<ContactTable> _tmpContactsCollection = _collectionContacts.get(_tmpKey);
            if (_tmpContactsCollection == null) {
              _tmpContactsCollection = new ArrayList<ContactTable>();
              _collectionContacts.put(_tmpKey, _tmpContactsCollection);
            }
          }
          // Required here, because the build loop below advances with moveToNext; without the
          // rewind it would start after the last row and return an empty list.
          _cursor.moveToPosition(-1);
          __fetchRelationshipcontactsAscomExampleRepositoryDatasourceStorageContactTable(_collectionContacts);
          final List<MainContactItem> _result = new ArrayList<MainContactItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MainContactItem _item;
            final ArrayList<ContactTable> _tmpContactsCollection_1;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
            // The same key selects the list the helper filled; contacts sharing a uuid across
            // several rows share one list instance.
            _tmpContactsCollection_1 = _collectionContacts.get(_tmpKey_1);
            final ArrayList<ContactTable> _tmpContacts;
            if(_tmpContactsCollection_1 != null) {
              _tmpContacts = _tmpContactsCollection_1;
            } else {
              _tmpContacts = new ArrayList<ContactTable>();
            }
            // Built with setters, and the contact list is attached last.
            _item = new MainContactItem();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final String _tmpFirst_name;
            _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            _item.setFirst_name(_tmpFirst_name);
            final String _tmpLast_name;
            _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            _item.setLast_name(_tmpLast_name);
            final String _tmpPhoto_url;
            _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl);
            _item.setPhoto_url(_tmpPhoto_url);
            final int _tmpPhoto_height;
            _tmpPhoto_height = _cursor.getInt(_cursorIndexOfPhotoHeight);
            _item.setPhoto_height(_tmpPhoto_height);
            final int _tmpPhoto_width;
            _tmpPhoto_width = _cursor.getInt(_cursorIndexOfPhotoWidth);
            _item.setPhoto_width(_tmpPhoto_width);
            _item.setContacts(_tmpContacts);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Emits all contact rows for one owner uuid. Despite the name, any owner's join_uuid works,
   * since contacts serve speakers and main contacts alike.
   */
  @Override
  public Flowable<List<ContactTable>> getContactsOfSpeaker(String join_uuid) {
    final String _sql = "select * from contacts where join_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (join_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, join_uuid);
    }
    return RxRoom.createFlowable(__db, new String[]{"contacts"}, new Callable<List<ContactTable>>() {
      @Override
      public List<ContactTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfJoinUuid = _cursor.getColumnIndexOrThrow("join_uuid");
          final int _cursorIndexOfContactSid = _cursor.getColumnIndexOrThrow("contact_sid");
          final int _cursorIndexOfContactValue = _cursor.getColumnIndexOrThrow("contact_value");
          final List<ContactTable> _result = new ArrayList<ContactTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactTable _item;
            final Long _tmpId;
            // The id is read as a nullable Long so that NULL is kept and not turned into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpJoin_uuid;
            _tmpJoin_uuid = _cursor.getString(_cursorIndexOfJoinUuid);
            final String _tmpContact_sid;
            _tmpContact_sid = _cursor.getString(_cursorIndexOfContactSid);
            final String _tmpContact_value;
            _tmpContact_value = _cursor.getString(_cursorIndexOfContactValue);
            _item = new ContactTable(_tmpId,_tmpJoin_uuid,_tmpContact_sid,_tmpContact_value);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the whole organizers table, with every row mapped through its constructor in column
   * order.
   */
  @Override
  public LiveData<List<OrganizersAndPartners>> getOrganizersAndPartners() {
    final String _sql = "select * from organizers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<OrganizersAndPartners>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<OrganizersAndPartners> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("organizers") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
          final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("typeName");
          final List<OrganizersAndPartners> _result = new ArrayList<OrganizersAndPartners>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrganizersAndPartners _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final int _tmpImageHeight;
            _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
            final int _tmpImageWidth;
            _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTypeName;
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            _item = new OrganizersAndPartners(_tmpUuid,_tmpImageUrl,_tmpImageHeight,_tmpImageWidth,_tmpUrl,_tmpType,_tmpTitle,_tmpTypeName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Counts slots once per subscription. As a Single it does not react to later table changes,
   * unlike the Flowable reads.
   */
  @Override
  public Single<Integer> getSlotsCount() {
    final String _sql = "select count(*) from slots";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs the query on each subscribe, so the same Single can be subscribed again
    // for a fresh count.
    return Single.<Integer>fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing or NULL count is turned into EmptyResultSetException, which the Single
          // delivers as an error rather than a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists every slot's uuid and times sorted by start, queried once per subscription.
   */
  @Override
  public Single<List<SimpleLiveSlot>> getSimpleLiveSlots() {
    final String _sql = "select slot_uuid, slot_start, slot_end from slots order by slot_start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.<List<SimpleLiveSlot>>fromCallable(new Callable<List<SimpleLiveSlot>>() {
      @Override
      public List<SimpleLiveSlot> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfSlotUuid = _cursor.getColumnIndexOrThrow("slot_uuid");
          final int _cursorIndexOfSlotStart = _cursor.getColumnIndexOrThrow("slot_start");
          final int _cursorIndexOfSlotEnd = _cursor.getColumnIndexOrThrow("slot_end");
          final List<SimpleLiveSlot> _result = new ArrayList<SimpleLiveSlot>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SimpleLiveSlot _item;
            final String _tmpSlot_uuid;
            _tmpSlot_uuid = _cursor.getString(_cursorIndexOfSlotUuid);
            final Date _tmpSlot_start;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfSlotStart);
            _tmpSlot_start = dateTypeConverter.toDate(_tmp);
            final Date _tmpSlot_end;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfSlotEnd);
            _tmpSlot_end = dateTypeConverter.toDate(_tmp_1);
            _item = new SimpleLiveSlot(_tmpSlot_uuid,_tmpSlot_start,_tmpSlot_end);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the start time of one event, recomputed whenever events change.
   */
  @Override
  public Flowable<Date> getEventStart(String uuid) {
    final String _sql = "select event_start from events where event_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createFlowable(__db, new String[]{"events"}, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Date _result;
          // The single column is read by index, and the long goes back through the date converter.
          if(_cursor.moveToFirst()) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = dateTypeConverter.toDate(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the slot that starts at slotTime. SELECT * fetches every column, but only uuid, event
   * uuid and the mutability flag reach SimpleSlot.
   */
  @Override
  public Flowable<SimpleSlot> getSlotByStart(Date slotTime) {
    final String _sql = "select * from slots where slot_start = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final long _tmp;
    _tmp = dateTypeConverter.toLong(slotTime);
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, new String[]{"slots"}, new Callable<SimpleSlot>() {
      @Override
      public SimpleSlot call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfSlotUuid = _cursor.getColumnIndexOrThrow("slot_uuid");
          final int _cursorIndexOfSlotEventUuid = _cursor.getColumnIndexOrThrow("slot_event_uuid");
          final int _cursorIndexOfSlotIsMutable = _cursor.getColumnIndexOrThrow("slot_is_mutable");
          final SimpleSlot _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSlot_uuid;
            _tmpSlot_uuid = _cursor.getString(_cursorIndexOfSlotUuid);
            final String _tmpSlot_event_uuid;
            _tmpSlot_event_uuid = _cursor.getString(_cursorIndexOfSlotEventUuid);
            final boolean _tmpSlot_is_mutable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSlotIsMutable);
            _tmpSlot_is_mutable = booleanConverter.toBoolean(_tmp_1);
            _result = new SimpleSlot(_tmpSlot_uuid,_tmpSlot_event_uuid,_tmpSlot_is_mutable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills the lists in _map with contacts whose join_uuid equals a map key. The caller owns the
   * map and its lists; this method only appends to them and never adds or removes keys.
   */
  private void __fetchRelationshipcontactsAscomExampleRepositoryDatasourceStorageContactTable(
      final ArrayMap<String, ArrayList<ContactTable>> _map) {
    // An empty map would produce an IN () query with no use, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // more keys than SQLite accepts as bind parameters: fetch in chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into chunks of at most MAX_BIND_PARAMETER_CNT and recurses per chunk.
      // Example with a limit of 999 and 2100 keys: chunks of 999, 999 and 102 keys, three queries
      // in all.
      ArrayMap<String, ArrayList<ContactTable>> _tmpInnerMap = new ArrayMap<String, ArrayList<ContactTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so contacts added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed at once and replaced by a new map, so earlier chunks never grow
        // past the limit.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcontactsAscomExampleRepositoryDatasourceStorageContactTable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ContactTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; in the 2100-key example this is the final 102 keys.
      if(_tmpIndex > 0) {
        __fetchRelationshipcontactsAscomExampleRepositoryDatasourceStorageContactTable(_tmpInnerMap);
      }
      // Returning here keeps the oversized map from reaching the single-query path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`join_uuid`,`contact_sid`,`contact_value` FROM `contacts` WHERE `join_uuid` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, so the bound argument count equals the map size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order. ArrayMap allows a null key, which binds NULL and matches no
    // contact.
    for (int _rowIndex = 0; _rowIndex < _map.size(); _rowIndex++) {
      final String _item = _map.keyAt(_rowIndex);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Uses getColumnIndex, which returns -1 instead of throwing; if the key column is absent,
      // the method returns with the lists left as they were.
      final int _itemKeyIndex = _cursor.getColumnIndex("join_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfJoinUuid = _cursor.getColumnIndexOrThrow("join_uuid");
      final int _cursorIndexOfContactSid = _cursor.getColumnIndexOrThrow("contact_sid");
      final int _cursorIndexOfContactValue = _cursor.getColumnIndexOrThrow("contact_value");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are routed to their list by join_uuid; a row whose key is not in the map is
        // skipped.
        final ArrayList<ContactTable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ContactTable _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpJoin_uuid;
          _tmpJoin_uuid = _cursor.getString(_cursorIndexOfJoinUuid);
          final String _tmpContact_sid;
          _tmpContact_sid = _cursor.getString(_cursorIndexOfContactSid);
          final String _tmpContact_value;
          _tmpContact_value = _cursor.getString(_cursorIndexOfContactValue);
          _item_1 = new ContactTable(_tmpId,_tmpJoin_uuid,_tmpContact_sid,_tmpContact_value);
          // Contacts are appended, so each list gains the rows in cursor order on top of anything
          // it already held.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the RoomSQLiteQuery acquired above is not released in this
      // method.
      _cursor.close();
    }
  }
}
