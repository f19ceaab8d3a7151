package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

import java.util.List;

/**
 * Declares coroutine-style ticket storage: fetch every TicketEntity for a live id, and insert one
 * ticket or a list of them.
 */
public interface TicketDao {
   Object findTickets(String liveId, kotlin.coroutines.Continuation<? super List<TicketEntity>> continuation);

   Object insertTicket(TicketEntity entity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   Object insertTickets(List<TicketEntity> tickets, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
