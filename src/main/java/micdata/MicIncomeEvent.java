package micdata;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.live.model2.RankEntry2;

/**
 * Mic seat income update of a video party room: the room it belongs to, one income entry per seat
 * and the room-wide total the entries were counted against.
 */
public final class MicIncomeEvent {
    @SerializedName("room_name")
    private String roomName;

    @SerializedName("income_list")
    private List<RankEntry2> incomeList;

    @SerializedName("total")
    private Long total;

    public MicIncomeEvent(String roomName, List<RankEntry2> incomeList, Long total) {
        this.roomName = roomName;
        this.incomeList = incomeList;
        this.total = total;
    }

    @Nullable
    public String getRoomName() {
        return roomName;
    }

    @Nullable
    public List<RankEntry2> getIncomeList() {
        return incomeList;
    }

    @Nullable
    public Long getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "MicIncomeEvent(roomName=" + roomName + ", incomeList=" + incomeList + ", total=" + total + ")";
    }
}
