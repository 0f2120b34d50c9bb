/*
 * Immutable value carrier behind MedalComments, holding six nullable fields: a Comment list, two
 * URL strings, two integers and a message. Accessors carry Gson SerializedName mappings that match
 * the key names used by CommentInfoTypeAdapter. equals and hashCode are field-by-field and compare
 * against any MedalComments through its accessors. The nested builder copies or collects fields
 * and always produces a ParcelableCommentInfo.
 */
package app.comment;

import app.comment2.Comment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class CommentInfoValue extends MedalComments {
      /**
       * Final and set once in the constructor; any of them may be null, and the list is stored by
       * reference.
       */
      private final List<Comment> medalComments ;
      private final String commentOperationUrl ;
      private final String commentUrl ;
      private final Integer limitPaging ;
      private final Integer status ;
      private final String message ;
      CommentInfoValue(List<Comment> medalComments ,String commentOperationUrl ,String commentUrl ,Integer limitPaging ,Integer status ,String message ) {
        this.medalComments  = medalComments   ;
        this.commentOperationUrl  = commentOperationUrl   ;
        this.commentUrl  = commentUrl   ;
        this.limitPaging  = limitPaging   ;
        this.status  = status   ;
        this.message  = message   ;
      }
    
      /**
       * Primary key "c" with "comments" accepted on input; the hand-written adapter hard-codes
       * these same pairs, so a rename must be made in both places.
       */
      @SerializedName(value = "c", alternate = {"comments"})
    @Override
    
    public List<Comment>  medalComments(){
        return medalComments  ;
      }
    
      @SerializedName(value = "cou", alternate = {"comment_operation_url"})
    @Override
    
    public String  commentOperationUrl(){
        return commentOperationUrl  ;
      }
    
      @SerializedName(value = "cu", alternate = {"comment_url"})
    @Override
    
    public String  commentUrl(){
        return commentUrl  ;
      }
    
      @SerializedName(value = "lp", alternate = {"limit_paging"})
    @Override
    
    public Integer  limitPaging(){
        return limitPaging  ;
      }
    
      @SerializedName("status")
    @Override
    
    public Integer  status(){
        return status  ;
      }
    
      @SerializedName("message")
    @Override
    
    public String  message(){
        return message  ;
      }

       /**
        * Labelled "CommentInfo" regardless of the runtime subclass; null fields print as "null".
        */
       @Override
      public String toString() {
        return "CommentInfo{"
            + "medalComments=" + medalComments  + ", "
            
            + "commentOperationUrl=" + commentOperationUrl  + ", "
            
            + "commentUrl=" + commentUrl  + ", "
            
            + "limitPaging=" + limitPaging  + ", "
            
            + "status=" + status  + ", "
            
            + "message=" + message  
            
            + "}";
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Any MedalComments implementation with the same six values counts as equal, because the
        // other side is read through its accessors. Two nulls match; a null never matches a
        // non-null.
        if (o instanceof MedalComments) {
          
        
        MedalComments that = (MedalComments) o;
        return (this.medalComments  == null ? that.medalComments () == null : this.medalComments  .equals(that.medalComments ())) 
             && (this.commentOperationUrl  == null ? that.commentOperationUrl () == null : this.commentOperationUrl  .equals(that.commentOperationUrl ())) 
             && (this.commentUrl  == null ? that.commentUrl () == null : this.commentUrl  .equals(that.commentUrl ())) 
             && (this.limitPaging  == null ? that.limitPaging () == null : this.limitPaging  .equals(that.limitPaging ())) 
             && (this.status  == null ? that.status () == null : this.status  .equals(that.status ())) 
             && (this.message  == null ? that.message () == null : this.message  .equals(that.message ())) ;
          }
        return false;
      }
    
      @Override
      public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in the field's hash, using 0 for null. After the first field, h is 1000003 XOR the
        // list's hash; later multiplications wrap around on int overflow.
        int h = 1;
        
        h = h * 1000003;
        h ^= (this.medalComments   == null) ? 0 : this.medalComments  .hashCode();
        
        h = h * 1000003;
        h ^= (this.commentOperationUrl   == null) ? 0 : this.commentOperationUrl  .hashCode();
        
        h = h * 1000003;
        h ^= (this.commentUrl   == null) ? 0 : this.commentUrl  .hashCode();
        
        h = h * 1000003;
        h ^= (this.limitPaging   == null) ? 0 : this.limitPaging  .hashCode();
        
        h = h * 1000003;
        h ^= (this.status   == null) ? 0 : this.status  .hashCode();
        
        h = h * 1000003;
        h ^= (this.message   == null) ? 0 : this.message  .hashCode();
        return h;
      }
    
      @Override
      public Builder toBuilder() {
        // Returns a builder pre-filled with this object's values, so callers can change one field
        // and build a new instance while this one stays unchanged.
        return new CommentInfoBuilderImpl(this);
      }
     
      
      /**
       * Mutable collector with no validation. The no-arg constructor leaves all six fields null,
       * and build accepts nulls as they are.
       */
      static final class CommentInfoBuilderImpl extends Builder {
    
        private List<Comment> medalComments ;
        private String commentOperationUrl ;
        private String commentUrl ;
        private Integer limitPaging ;
        private Integer status ;
        private String message ;
        CommentInfoBuilderImpl() {
        }
        /**
         * Reads the source through its accessors, so it works for any MedalComments, not only this
         * class.
         */
        private CommentInfoBuilderImpl(MedalComments source) {
          this.medalComments  = source.medalComments() ;
          this.commentOperationUrl  = source.commentOperationUrl() ;
          this.commentUrl  = source.commentUrl() ;
          this.limitPaging  = source.limitPaging() ;
          this.status  = source.status() ;
          this.message  = source.message() ;
        }
    
        @Override
        
        public Builder medalComments (List<Comment> medalComments ){
          this.medalComments  = medalComments   ;
          return this;
        }
    
        @Override
        
        public Builder commentOperationUrl (String commentOperationUrl ){
          this.commentOperationUrl  = commentOperationUrl   ;
          return this;
        }
    
        @Override
        
        public Builder commentUrl (String commentUrl ){
          this.commentUrl  = commentUrl   ;
          return this;
        }
    
        @Override
        
        public Builder limitPaging (Integer limitPaging ){
          this.limitPaging  = limitPaging   ;
          return this;
        }
    
        @Override
        
        public Builder status (Integer status ){
          this.status  = status   ;
          return this;
        }
    
        @Override
        
        public Builder message (String message ){
          this.message  = message   ;
          return this;
        }
        @Override
        
        public MedalComments  build(){
          
          // Each call creates a new instance from the builder's current values, so the builder can
          // keep being changed and reused afterwards.
          return new app.comment.ParcelableCommentInfo(
          
              this.medalComments  ,

              this.commentOperationUrl  ,

              this.commentUrl  ,

              this.limitPaging  ,

              this.status  ,

              this.message
        );
        }
      }
}
